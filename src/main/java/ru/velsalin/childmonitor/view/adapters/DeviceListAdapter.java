/*
 * Shows devices from HomePresenter as rows with a name and an image loaded by Glide, while paging
 * and stable ids come from BaseListAdapter. Each ViewHolder binds its views through ButterKnife
 * when it is created, and onBindViewHolder fills them from the device at that position.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.ImgSize;
import ru.velsalin.childmonitor.view.ActivityCallback;

public class DeviceListAdapter extends BaseListAdapter<Device, HomePresenter, DeviceListAdapter.ViewHolder> {

    private ActivityCallback activityCallback;

    public DeviceListAdapter(ActivityCallback activityCallback, HomePresenter presenter) {
        super(presenter);
        this.activityCallback = activityCallback;
    }

    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeviceListAdapter.ViewHolder holder, final int position) {
        Context context = holder.container.getContext();
        holder.container.setTag(position);
        Device device = list.get(position);

        holder.nameView.setText(device.getName());
        // Glide loads the medium-size main image link asynchronously, and on a recycled holder it
        // replaces any pending load for that ImageView.
        Glide.with(context)
                .load(device.getMainImageLink(ImgSize.MEDIUM))
                .into(holder.imageCIV);
    }

    @Override
    public int getItemCount() {
        // A null list, which setList allows, reports zero rows so no bind runs.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setList(List<Device> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_civ)
        ImageView imageCIV;
        @BindView(R.id.name_view)
        TextView nameView;

        final View container;

        /**
         * ButterKnife.bind fills imageCIV and nameView from the item view, so both are set before
         * any bind call.
         */
        ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ButterKnife.bind(this, container);
        }
    }
}
