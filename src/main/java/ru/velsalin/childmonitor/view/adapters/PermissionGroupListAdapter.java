/*
 * Lists Android permission groups, each as a row with the group's icon, its label and a rationale
 * text picked by group name. Unlike the device list it takes no presenter and triggers no paging.
 * The caller supplies the groups through setList, which replaces the list and redraws every row.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.Manifest;
import android.content.Context;
import android.content.pm.PermissionGroupInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.childmonitor.R;

public class PermissionGroupListAdapter extends RecyclerView.Adapter<PermissionGroupListAdapter.ViewHolder> {

    /**
     * The list starts empty so getItemCount is zero before setList; setList can later swap in
     * null, which getItemCount also treats as zero.
     */
    private List<PermissionGroupInfo> list = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Context context = holder.container.getContext();

        PermissionGroupInfo permissionGroupInfo = list.get(position);

        // icon and labelRes are resource ids from PermissionGroupInfo, and the label id is
        // resolved to a string through the row's context.
        holder.imageView.setImageResource(permissionGroupInfo.icon);
        holder.nameView.setText(context.getString(permissionGroupInfo.labelRes));

        // A switch on a String throws NullPointerException when name is null, and any group other
        // than these four sets no rationale text.
        switch (permissionGroupInfo.name) {
            case Manifest.permission_group.LOCATION:
                holder.rationaleView.setText(R.string.location_permission_rationale);
                break;
            case Manifest.permission_group.STORAGE:
                holder.rationaleView.setText(R.string.storage_permission_rationale);
                break;
            case Manifest.permission_group.PHONE:
                holder.rationaleView.setText(R.string.phone_permission_rationale);
                break;
            case Manifest.permission_group.CONTACTS:
                holder.rationaleView.setText(R.string.contacts_permission_rationale);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    public void setList(List<PermissionGroupInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, but this adapter never calls setHasStableIds, so RecyclerView uses them
     * only if a caller enables it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.rationale_view)
        TextView rationaleView;

        final View container;

        ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ButterKnife.bind(this, container);
        }
    }
}
