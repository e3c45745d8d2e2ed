package ru.velsalin.childmonitor.view.custom.inputs;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.CallInput;
import ru.velsalin.childmonitor.view.ActivityCallback;

/**
 * Plain holder, not a View: it inflates its own layout and binds fields against it.
 */
public class CallInputView extends InputView {

    @BindView(R.id.label_view)
    protected TextView labelView;

    @BindView(R.id.code_field)
    protected EditText codeField;

    @BindView(R.id.loading)
    ProgressBar loadingPB;

    private View view;
    private CallInput input;

    public CallInputView(ActivityCallback activityCallback, CallInput input) {
        this.input = input;
        // A null parent means the root's layout_* attributes are not applied until the view is
        // added somewhere.
        view = activityCallback.getLayoutInflater().inflate(R.layout.item_input_call, null);
        ButterKnife.bind(this, view);

        labelView.setText(input.getTitle());
        // Makes the field at least as many ems wide as the code's maximum length.
        codeField.setMinEms(input.getMaxLength());
    }

    public TextView getLabelView() {
        return labelView;
    }

    public EditText getCodeField() {
        return codeField;
    }

    public ProgressBar getLoadingPB() {
        return loadingPB;
    }

    @Override
    public View getView() {
        return view;
    }

    public CallInput getInput() {
        return input;
    }
}
