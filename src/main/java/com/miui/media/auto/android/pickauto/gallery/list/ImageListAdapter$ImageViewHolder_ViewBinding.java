/*
 * Binds the iv_image view into ImageListAdapter.ImageViewHolder's simpleDraweeView field and
 * throws IllegalStateException at bind time if the item layout lacks it. unbind clears the field
 * once and throws if called a second time.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.auto.android.pickauto.R;

public class ImageListAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageViewHolder target;

  public ImageListAdapter$ImageViewHolder_ViewBinding(ImageListAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    ImageListAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDraweeView = null;
  }
}
