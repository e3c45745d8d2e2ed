package ru.velsalin.childmonitor.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.childmonitor.R;
import ru.velsalin.childmonitor.presenter.vo.UploadedFile;

/**
 * The bound fields stay null until init() runs, so init() must come before any loading or image
 * call.
 */
public class UploadableImageContainer extends RelativeLayout {

    @BindView(R.id.image_civ)
    CircleImageView imageView;
    @BindView(R.id.edit_container)
    ViewGroup editContainer;
    @BindView(R.id.image_loading)
    ProgressBar imageLoading;

    public UploadableImageContainer(Context context) {
        super(context);
    }

    public UploadableImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UploadableImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UploadableImageContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(){
        ButterKnife.bind(this);
    }

    /**
     * Swaps the image and edit controls for the spinner; stopLoading() reverses it.
     */
    public void startLoading(){
        imageView.setVisibility(GONE);
        editContainer.setVisibility(GONE);
        imageLoading.setVisibility(VISIBLE);
    }

    public void stopLoading(){
        imageView.setVisibility(VISIBLE);
        editContainer.setVisibility(VISIBLE);
        imageLoading.setVisibility(GONE);
    }

    /**
     * Loading always stops, even for null, which keeps the previous image.
     */
    public void setUploadedImage(UploadedFile file){
        stopLoading();
        if (file != null) {
            // The tag keeps getTempLink() while Glide shows getFullTempLink();
            // getCurrentUploadedImageLink() returns the tag value.
            imageView.setTag(R.string.preloaded_file_url_tag_key, file.getTempLink());
            Glide.with(getContext()).load(file.getFullTempLink()).into(imageView);
        }
    }

    /**
     * The tag is left unchanged, so an earlier uploaded link is still reported.
     */
    public void setImageLink(String link){
        stopLoading();
        Glide.with(getContext()).load(link).into(imageView);
    }

    public @Nullable String getCurrentUploadedImageLink(){
        Object tagObj = imageView.getTag(R.string.preloaded_file_url_tag_key);
        // instanceof is already false for null.
        return (tagObj != null && tagObj instanceof String)? (String)tagObj : null;
    }
}
