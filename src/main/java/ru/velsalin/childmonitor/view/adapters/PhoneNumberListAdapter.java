/*
 * Shows phone number strings as clickable rows and reports the tapped number to an
 * IPhoneNumberSelectedListener given at construction. setList replaces the list and redraws.
 * onBindViewHolder attaches a click handler to each row and formats 12-character numbers through a
 * string resource, leaving other lengths unchanged.
 */
package ru.velsalin.childmonitor.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import ru.velsalin.childmonitor.R;

public class PhoneNumberListAdapter extends RecyclerView.Adapter<PhoneNumberListAdapter.ViewHolder> {

    /**
     * Null until setList is called; getItemCount reports zero then, so no row is bound against a
     * missing list.
     */
    private List<String> phoneNumberList;
    private IPhoneNumberSelectedListener phoneNumberSelectedListener;

    public PhoneNumberListAdapter(IPhoneNumberSelectedListener phoneNumberSelectedListener) {
        this.phoneNumberSelectedListener = phoneNumberSelectedListener;
    }

    public void setList(List<String> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PhoneNumberListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_number, parent, false);
        return new PhoneNumberListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhoneNumberListAdapter.ViewHolder holder, int position) {
        Context context = holder.container.getContext();

        String phoneNumber = phoneNumberList.get(position);
        // The lambda captures this row's number, so a recycled holder gets a fresh listener with
        // the new number on each bind.
        holder.container.setOnClickListener(v -> phoneNumberSelectedListener.onSelected(phoneNumber));

        // Only 12-character strings are split. For "012345678901" the parts are 234, 567, 89 and
        // 01; characters 0 and 1 are not passed to the format. Any other length is shown as is.
        if (phoneNumber.length() == 12) {
            String phoneNumberFormatted = context.getString(R.string.mobile_phone_number_formatted,
                    phoneNumber.substring(2, 5),
                    phoneNumber.substring(5, 8),
                    phoneNumber.substring(8, 10),
                    phoneNumber.substring(10, 12));

            holder.textView.setText(phoneNumberFormatted);
        } else {
            holder.textView.setText(phoneNumber);
        }
    }

    @Override
    public int getItemCount() {
        // This also covers a later setList(null).
        if (phoneNumberList == null)
            return 0;
        return phoneNumberList.size();
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    /**
     * Callback for a row tap, which receives the raw string from the list rather than the
     * displayed formatted text.
     */
    public interface IPhoneNumberSelectedListener {
        void onSelected(String phoneNumber);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view)
        TextView textView;

        final View container;

        /**
         * ButterKnife.bind fills textView from the item view, which is also kept as container for
         * the click listener and the context lookup.
         */
        ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ButterKnife.bind(this, container);
        }
    }
}
