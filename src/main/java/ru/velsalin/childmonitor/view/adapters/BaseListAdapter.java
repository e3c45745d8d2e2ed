/*
 * Base RecyclerView adapter that holds a model list and a ListPresenter. Turning on stable ids
 * makes RecyclerView query getItemId, and that call doubles as a paging hook that asks the
 * presenter for more items near the end of the list.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.childmonitor.presenter.ListPresenter;

public abstract class BaseListAdapter<ModelT, PresenterT extends ListPresenter, ViewHolderT extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolderT> {

    protected List<ModelT> list = new ArrayList<>();
    protected PresenterT presenter;

    public BaseListAdapter(PresenterT presenter) {
        this.presenter = presenter;
        setHasStableIds(true);
    }

    public void setList(List<ModelT> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // This fires for the last 19 positions. With 50 items, positions 31 to 49 call loadMore,
        // and only 49 passes true; with fewer than 20 items every position fires.
        if (position > list.size() - 20) {
            presenter.loadMore(position == list.size() - 1);
        }
        return position;
    }

    protected String getLogTag() {
        return getClass().getSimpleName();
    }

}
