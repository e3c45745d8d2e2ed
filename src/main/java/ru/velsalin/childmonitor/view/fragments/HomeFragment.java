package ru.velsalin.childmonitor.view.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.di.view.DaggerViewComponent;
import ru.velsalin.childmonitor.di.view.ViewDynamicModule;
import ru.velsalin.childmonitor.presenter.HomePresenter;
import ru.velsalin.childmonitor.presenter.Presenter;
import ru.velsalin.childmonitor.presenter.vo.Device;
import ru.velsalin.childmonitor.view.adapters.DeviceListAdapter;
import ru.velsalin.childmonitor.view.custom.PhoneEditText;
import ru.velsalin.childmonitor.view.interfaces.HomePage;

/**
 * Lists tracked devices and grants access to the phone number typed into the field.
 */
public class HomeFragment extends BaseFragment implements HomePage {

    @Inject
    HomePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.parent_phone_field)
    PhoneEditText field;

    @BindView(R.id.add_btn)
    ImageButton addBtn;

    @BindView(R.id.list)
    RecyclerView listView;

    @OnClick(R.id.add_btn)
    public void addBtnClicked(){
        // Clicks with an invalid number do nothing. The button is normally disabled in that state
        // too.
        if(field.isValid()) {
            presenter.grantPermissions(field.getValue());
        }
    }

    DeviceListAdapter deviceListAdapter;

    /**
     * An empty arguments bundle is set so that getArguments() passed to the presenter is not null.
     */
    public static Fragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built once per instance and needs activityCallback, which onAttach sets
        // before onCreate runs.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        viewComponent.inject(this);
        // Must follow inject(), which is what assigns presenter.
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        Log.i(getLogTag(), "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);

        this.activityCallback.setupToolbar(toolbar);
        this.activityCallback.setTitle(R.string.tracking_device_list);
        setHasOptionsMenu(true);

        presenter.loadData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(listView.getContext(), layoutManager.getOrientation());
        listView.addItemDecoration(dividerItemDecoration);

        deviceListAdapter = new DeviceListAdapter(activityCallback, presenter);
        listView.setAdapter(deviceListAdapter);

        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The add button is enabled exactly while the field holds a valid number.
                if(field.isValid()){
                    addBtn.setEnabled(true);
                }else{
                    addBtn.setEnabled(false);
                }
            }
        });

        // Starts disabled until a text change makes the field valid.
        addBtn.setEnabled(false);

        return view;
    }

    @Override
    public void showData(List<Device> devices) {
        // Switches from the loading or error view to the list before filling it.
        prepareShowData();
        deviceListAdapter.setList(devices);
    }

    @Override
    protected Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected View getContainer() {
        // The list is the content view that BaseFragment hides and shows.
        return this.listView;
    }
}
