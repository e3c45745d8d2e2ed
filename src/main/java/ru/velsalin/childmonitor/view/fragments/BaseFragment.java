package ru.velsalin.childmonitor.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.di.view.ViewComponent;
import ru.velsalin.childmonitor.other.storage.StorageHelper;
import ru.velsalin.childmonitor.presenter.Presenter;
import ru.velsalin.childmonitor.presenter.typedefs.HtmlText;
import ru.velsalin.childmonitor.presenter.vo.pushes.Push;
import ru.velsalin.childmonitor.view.ActivityCallback;
import ru.velsalin.childmonitor.view.custom.ReloadListener;
import ru.velsalin.childmonitor.view.dialogs.LoadingDlg;

/**
 * Base for screens that switch between a loading view, an error view and a content view supplied
 * by the subclass, with a presenter supplied by getPresenter(). The host activity must implement
 * ActivityCallback.
 */
public abstract class BaseFragment extends Fragment {


    /**
     * Optional because only some layouts contain this view. Every use below checks it for null.
     */
    @Nullable
    @BindView(R.id.loadingMore)
    View loadingMore;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.retry_btn)
    Button retryButton;
    protected ActivityCallback activityCallback;
    protected ViewComponent viewComponent;
    private LoadingDlg loadingDlg;
    private boolean needReload;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast happens on attach, so later calls on activityCallback need no check. A host
        // that does not implement ActivityCallback fails here with a message naming that host.
        try
        {
            this.activityCallback = (ActivityCallback) context;
            Log.i(getLogTag(), context.toString() + " attached");
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement ActivityCallback");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads without a listener when a caller marked the fragment with setNeedReload(true).
        if(isNeedReload()){
            reload(null);
        }
    }

    //    вызываем onDestroy у презентера при уничтожении фрагмента
    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPresenter() is abstract and may return null, so it is checked before forwarding.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenter().onSaveInstanceState(outState);
    }

    //    отображение ошибки инициализации данных
    public void showError(Throwable err, Presenter presenter) {
        // NoMoreItems lets a subclass show its own empty state. If showEmptyError() returns false,
        // which is the default, the generic error screen is shown instead.
        if(err instanceof ru.velsalin.childmonitor.Error.NoMoreItems){
            if(showEmptyError()){
                return;
            }
        }
        getContainer().setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
        // The error message is turned into spanned HTML tied to the presenter. The link movement
        // method makes any links in it tappable.
        error.setText(new HtmlText(ru.velsalin.childmonitor.Error.getMessage(getContext(), err)).getSpanned(presenter));
        error.setMovementMethod(LinkMovementMethod.getInstance());
        // Retry is offered only for interrupted or timed-out IO and unknown host, where repeating
        // the request can succeed.
        retryButton.setVisibility(canRetry(err) ? View.VISIBLE : View.GONE);
        // The listener is replaced on each call, so repeated errors do not stack handlers.
        retryButton.setOnClickListener(v -> {
            reload(null);
        });
    }

    public void toastError(Throwable err) {
        Toast.makeText(getContext(), ru.velsalin.childmonitor.Error.getMessage(getContext(), err), Toast.LENGTH_SHORT).show();
    }

    //    позволяет отображать данные вместо ошибки или значка загрузки
    public void prepareShowData() {
        // Hides the loading and error views so that only the content is visible. showLoading is
        // the inverse.
        loading.setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        getContainer().setVisibility(View.VISIBLE);
    }

    //    отображение стандартного значка загрузки
    public void showLoading() {
        getContainer().setVisibility(View.GONE);
        error.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    //    отображение стандартного значка загрузки дополнительных данных
    public void showLoadingMore() {
        if (loadingMore != null) {
            loadingMore.setVisibility(View.VISIBLE);
        }
    }

    //    скрытие стандартного значка загрузки дополнительных данных
    //    включена прокрутка списка на высоту значка загрузки дополнительных данных
    public void hideLoadingMore() {
        if (loadingMore != null) {
            loadingMore.setVisibility(View.GONE);
            if (getView() != null) {
                View listView = getView().findViewById(R.id.list);
                // Only a RecyclerView with id list is scrolled. With any other layout the spinner
                // is just hidden.
                if (listView instanceof RecyclerView) {
                    ((RecyclerView) listView).smoothScrollBy(0, loadingMore.getHeight());
                }
            }
        }
    }

    //    проброс сообщения в презентер
    public void onMessage(String message, Object data) {
        Log.i(getLogTag(), "onMessage()");
        if (this.getPresenter() != null) {
            this.getPresenter().onMessage(message, data);
        } else {
            Log.e(getLogTag(), "presenter is null");
        }
    }

    //    определяет, можно ли повторить запрос после ошибки
    protected boolean canRetry(Throwable throwable) {
        if ((throwable instanceof InterruptedIOException || throwable instanceof UnknownHostException)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The tag is the runtime subclass name, so log lines from different screens can be told apart.
     */
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    // для релоада данных необходимо вызвать презентера
    public void reload(@Nullable ReloadListener listener) {
        Log.i(getLogTag(), "reload()");
        this.getPresenter().reload(listener);
    }

    protected abstract View getContainer();

    protected abstract Presenter getPresenter();

    public boolean handleBackPressed() {
        return false;
    }

    public void setTextAppearance(TextView textView, int style) {
        // Below API 23 (M) only the overload taking a Context exists. From M on, the
        // single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            textView.setTextAppearance(textView.getContext(), style);
        } else {
            textView.setTextAppearance(style);
        }
    }

    protected boolean showEmptyError() {
        return false;
    }

    public void showDialogFragment(DialogFragment dlg, int targetCode){
        // getActivity() is null while the fragment is detached. In that case the dialog is skipped
        // and only logged.
        if(getActivity()==null){
            Log.e(getLogTag(), "unable to show dialog on null activity");
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The target fragment lets the dialog return its result to this fragment, with targetCode
        // as the request code. The dialog is tagged with its class name.
        dlg.setTargetFragment(this, targetCode);
        dlg.show(fm, dlg.getClass().getSimpleName());
    }

    public void showOperationLoading() {
        // One LoadingDlg is created lazily and reused, so hideOperationLoading always dismisses
        // the same instance that was shown.
        if (loadingDlg == null) {
            loadingDlg = new LoadingDlg(this.activityCallback);
        }
        loadingDlg.show();
    }

    public void hideOperationLoading() {
        // Does nothing if showOperationLoading was never called.
        if (loadingDlg != null) {
            loadingDlg.dismiss();
        }
    }

    //    ставим отметку, что фрагмент нужно обновить в onResume
    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    public boolean isNeedReload() {
        return needReload;
    }

    public boolean handlePush(Push push) {
        return false;
    }

    /**
     * The positive button picks from the gallery and the negative button uses the camera. Results
     * come back through onActivityResult with request code 45 or 46 respectively.
     */
    protected void requestImage() {
        final AlertDialog.Builder alertDialogBuilder = activityCallback.getAlertDialogBuilder();
        alertDialogBuilder.setTitle(R.string.select_image_for_avatar);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton(R.string.set_avatar_gallery, (dialog, which) -> {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            // Any MIME type is accepted from the picker.
            photoPickerIntent.setType("*/*");
            startActivityForResult(photoPickerIntent, 45);
        });
        alertDialogBuilder.setNegativeButton(R.string.set_avatar_camera, (dialog, which) -> {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full image to the StorageHelper file instead
            // of returning a thumbnail in the result intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StorageHelper.getPhotoFromCameraFile(getContext())));
            startActivityForResult(takePictureIntent, 46);
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // getWindow() can return null, so the rounded background is applied only when a window
        // exists.
        if(alertDialog.getWindow()!=null) {
            alertDialog.getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.full_rounded_bg));
        }
        alertDialog.show();
    }

    /**
     * Decodes at full size with default options. FileNotFoundException comes from the resolver
     * when the URI cannot be opened. decodeStream returns null if the data is not a decodable
     * image.
     */
    protected Bitmap decodeUri(Uri selectedImage) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        return BitmapFactory.decodeStream(getContext()
                .getContentResolver()
                .openInputStream(selectedImage), null, options);
    }
}
