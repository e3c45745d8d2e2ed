package ru.velsalin.childmonitor.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.di.view.DaggerViewComponent;
import ru.velsalin.childmonitor.di.view.ViewDynamicModule;
import ru.velsalin.childmonitor.other.PhoneNumber;
import ru.velsalin.childmonitor.other.storage.StorageHelper;
import ru.velsalin.childmonitor.presenter.Presenter;
import ru.velsalin.childmonitor.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.presenter.vo.ImgSize;
import ru.velsalin.childmonitor.view.PrepareImageActivity;
import ru.velsalin.childmonitor.view.custom.PhoneEditText;
import ru.velsalin.childmonitor.view.custom.UploadableImageContainer;
import ru.velsalin.childmonitor.view.dialogs.ChoosePhoneNumberDlg;
import ru.velsalin.childmonitor.view.interfaces.SetMyDeviceInfoPage;

/**
 * Form for this device's name, avatar and phone. The OK menu item saves them through the presenter
 * once checkInputs passes.
 */
public class SetMyDeviceInfoFragment extends BaseFragment implements SetMyDeviceInfoPage {

    @BindView(R.id.container)
    ViewGroup container;

    @BindView(R.id.image_container)
    UploadableImageContainer imageContainer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.name_field)
    EditText nameField;

    @BindView(R.id.phone_field)
    PhoneEditText phoneField;

    @OnClick(R.id.image_container)
    public void avatarClicked(){
        PrepareImageActivity.startForResult(getContext(), this);
    }

    @Inject
    SetMyDeviceInfoPresenter presenter;

    /**
     * Shared by both fields. Each edit invalidates the options menu so that onPrepareOptionsMenu
     * re-evaluates the OK item.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            getActivity().invalidateOptionsMenu();
        }
    };

    public static SetMyDeviceInfoFragment newInstance() {
        SetMyDeviceInfoFragment fragment = new SetMyDeviceInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The device is stored under the presenter's ARG_INFO, and the presenter reads the arguments
     * in onCreate.
     */
    public static SetMyDeviceInfoFragment newInstance(Device device) {
        SetMyDeviceInfoFragment fragment = new SetMyDeviceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(SetMyDeviceInfoPresenter.ARG_INFO, device);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_my_device_info, container, false);
        ButterKnife.bind(this, view);
        imageContainer.init();

        this.activityCallback.setupToolbar(toolbar);
        this.activityCallback.setTitle(R.string.pass_info);
        setHasOptionsMenu(true);

        presenter.loadData();

        nameField.addTextChangedListener(textWatcher);
        phoneField.addTextChangedListener(textWatcher);

        phoneField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mgr != null) {
                    mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        return view;
    }

    @Override
    public void showData(Device device) {
        prepareShowData();
        // Each field is set only when the device has a value, so empty values do not overwrite
        // what the user has typed.
        if(!TextUtils.isEmpty(device.getName())){
            nameField.setText(device.getName());
        }
        if(!TextUtils.isEmpty(device.getMainImageLink(ImgSize.BIG))){
            imageContainer.setImageLink(device.getMainImageLink(ImgSize.BIG));
        }
        if(!TextUtils.isEmpty(device.getPhone())){
            phoneField.setValue(device.getPhone());
        }else{
            // With no stored phone, the field is prefilled from PhoneNumber.getNumberList: a
            // choice dialog for several numbers, a direct fill for one, and nothing for none.
            List<String> list = PhoneNumber.getNumberList(getContext());
            if(list.size()>1){
                new ChoosePhoneNumberDlg(activityCallback,
                        list,
                        (resultStatus, result) -> {
                            if (resultStatus == ChoosePhoneNumberDlg.ResultStatus.OK) {
                                // The first character is dropped before filling the field. Values
                                // shorter than two characters are ignored, so the result is never
                                // empty.
                                if(result.length()>=2) {
                                    phoneField.setText(result.substring(1));
                                }
                            }
                        })
                        .show();
            }else if(list.size()==1){
                if(list.get(0).length()>=2) {
                    phoneField.setText(list.get(0).substring(1));
                }
            }
        }
        // Re-evaluates the OK item now that the fields may have been filled.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public ViewGroup getContainer() {
        return this.container;
    }

    @Override
    protected Presenter getPresenter() {
        return this.presenter;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.set_device_base_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_ok);
        // OK stays enabled only while the inputs are valid.
        if (checkInputs()) {
            item.setEnabled(true);
        } else {
            item.setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_ok) {
            // Inputs are checked again before saving. The item is consumed even when the check
            // fails.
            if (checkInputs()) {
                String name = nameField.getText().toString();
                String imageLink = imageContainer.getCurrentUploadedImageLink();
                String phone = phoneField.getValue();
                presenter.save(name, imageLink, phone);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Valid means a non-empty name and a phone value matching the phone_regex resource.
     * String.matches requires the whole value to match.
     */
    private boolean checkInputs() {
        String name = nameField.getText().toString();
        if(TextUtils.isEmpty(name)){
            return false;
        }
        String phone = phoneField.getValue();
        if(TextUtils.isEmpty(phone)){
            return false;
        }
        if(!phone.matches(getContext().getString(R.string.phone_regex))){
            Log.i(getLogTag(), "not matches");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Any other result code is just logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // результат обрезки изображения для аватара
                case PrepareImageActivity.REQUEST_CODE:
                    File file = StorageHelper.getCroppedImageFile(getContext());
                    // The upload is skipped when no cropped file is available.
                    if (file != null) {
                        presenter.uploadImage(file, imageContainer, null);
                    }
                    break;
            }
        } else {
            Log.i(getLogTag(), "resultCode: " + resultCode);
        }
    }
}
