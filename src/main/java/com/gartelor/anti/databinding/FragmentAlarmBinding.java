/*
 * Abstract data binding for the alarm screen. It holds final references to the views of the
 * layout's nine numbered rows, each row having a container, an icon, a text and an error view,
 * together with the good and protection views. It also keeps the bound AlarmViewModel in
 * mViewModel. The constructor assigns every reference exactly once and passes the root, the
 * binding component and the local field count up to ViewDataBinding. Setting the model is left
 * abstract, so all reading of the model and all updating of views happens in the concrete
 * subclass.
 */
package com.gartelor.anti.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gartelor.anti.viewmodel.AlarmViewModel;

/**
 * Data binding for the fragment_alarm layout: nine protection rows, each with an error view that
 * FragmentAlarmBindingImpl colours from AlarmViewModel.
 */
public abstract class FragmentAlarmBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so it points at the same view for
   * the binding's whole life. These fields can therefore be read from any callback without a
   * lookup.
   */
  @NonNull
  public final View errorView1;

  @NonNull
  public final View errorView2;

  @NonNull
  public final View errorView3;

  @NonNull
  public final View errorView4;

  @NonNull
  public final View errorView5;

  @NonNull
  public final View errorView6;

  @NonNull
  public final View errorView7;

  @NonNull
  public final View errorView8;

  @NonNull
  public final View errorView9;

  @NonNull
  public final View goodView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  @NonNull
  public final ConstraintLayout layout9;

  @NonNull
  public final View protectionView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @Bindable
  protected AlarmViewModel mViewModel;

  /**
   * The view parameters arrive in the alphabetical order of their field names: error views, then
   * goodView, images, layouts, protectionView and texts. Any new view must take its matching place
   * in both the subclass's call and here. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorView1, View errorView2, View errorView3, View errorView4, View errorView5,
      View errorView6, View errorView7, View errorView8, View errorView9, View goodView,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
      ImageView image6, ImageView image7, ImageView image8, ImageView image9,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6,
      ConstraintLayout layout7, ConstraintLayout layout8, ConstraintLayout layout9,
      View protectionView, TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView text7, TextView text8, TextView text9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView1 = errorView1;
    this.errorView2 = errorView2;
    this.errorView3 = errorView3;
    this.errorView4 = errorView4;
    this.errorView5 = errorView5;
    this.errorView6 = errorView6;
    this.errorView7 = errorView7;
    this.errorView8 = errorView8;
    this.errorView9 = errorView9;
    this.goodView = goodView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.layout9 = layout9;
    this.protectionView = protectionView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  /**
   * Accepts null, which leaves the screen with no model to read from.
   */
  public abstract void setViewModel(@Nullable AlarmViewModel viewModel);
}
