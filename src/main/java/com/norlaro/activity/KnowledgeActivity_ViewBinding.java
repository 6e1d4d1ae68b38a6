/*
 * Connects KnowledgeActivity's annotated fields and click methods to views found under a source
 * view. The constructor assigns the twelve fields and attaches four click listeners: item_image
 * calls returnBackActivity, and layout_comment, layout_collection and layout_share call comment,
 * collection and share. The target and the four clickable views are kept so unbind can null the
 * fields and detach every listener exactly once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View itemImageView;

  private View layoutCommentView;

  private View layoutCollectionView;

  private View layoutShareView;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // Searching the decor view requires the activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
    this.target = target;

    View view;
    target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    // item_image is both a bound field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.item_image, "field 'item_image' and method 'returnBackActivity'");
    target.item_image = Utils.castView(view, R.id.item_image, "field 'item_image'", ImageView.class);
    itemImageView = view;
    // The debouncing listener filters rapid repeated taps before calling returnBackActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBackActivity();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // v_bottom_line and layout_bottom are kept as plain View, so no type cast is applied to them.
    target.v_bottom_line = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'v_bottom_line'");
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    // The three layouts have click handlers only and no fields, and each is kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'comment'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'collection'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'share'");
    layoutShareView = view;
    // share opens a dialog, so debouncing keeps a quick double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  /**
   * A second call throws because target is nulled first. The twelve fields are cleared, then each
   * of the four listeners is removed and its view reference dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    KnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_content = null;
    target.item_image = null;
    target.tv_title = null;
    target.tv_source = null;
    target.tv_content = null;
    target.v_bottom_line = null;
    target.layout_bottom = null;
    target.iv_comment = null;
    target.tv_comment = null;
    target.iv_collection = null;
    target.tv_collection = null;
    target.iv_share = null;

    itemImageView.setOnClickListener(null);
    itemImageView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
  }
}
