package ru.velsalin.childmonitor.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.Permission;

/**
 * A checkbox row per permission. Every permission starts checked; the boxes change only while
 * editing is enabled.
 */
public class DevicePermissionListAdapter extends RecyclerView.Adapter<DevicePermissionListAdapter.ViewHolder> {

    private List<Permission> list = new ArrayList<>();
    private Set<Permission> checkedSet = EnumSet.noneOf(Permission.class);
    private boolean editingEnabled;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Permission permission = list.get(position);
        // The old listener goes first, so setting the state of a recycled row changes nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(permission.getLabelResId());
        holder.checkBox.setChecked(checkedSet.contains(permission));
        holder.checkBox.setEnabled(editingEnabled);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkedSet.add(permission);
            } else {
                checkedSet.remove(permission);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Checks every permission of the new list.
     */
    public void setList(List<Permission> list) {
        this.list = list;
        checkedSet.clear();
        checkedSet.addAll(list);
        notifyDataSetChanged();
    }

    public void setEditingEnabled(boolean editingEnabled) {
        this.editingEnabled = editingEnabled;
        notifyDataSetChanged();
    }

    /**
     * The checked permissions in the order of the list.
     */
    public List<Permission> getCheckedPermissionList() {
        List<Permission> checkedList = new ArrayList<>();
        for (Permission permission : list) {
            if (checkedSet.contains(permission)) {
                checkedList.add(permission);
            }
        }
        return checkedList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView;
        }
    }
}
