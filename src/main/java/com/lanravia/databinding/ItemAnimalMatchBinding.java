/*
 * Declares the binding for one animal-match list item. It exposes four views as fields and a
 * bindable AnimalMatch item, with static factories that either inflate R.layout.item_animal_match
 * or bind a view already inflated from it. Subclasses must implement setItem, and getItem returns
 * whatever mItem currently holds.
 */
package com.lanravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanravia.R;
import com.talrator.maoyu.model.AnimalMatch;

public abstract class ItemAnimalMatchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAnimal;

  @NonNull
  public final android.widget.ImageView ivHat;

  @NonNull
  public final android.widget.ImageView ivTou;

  @NonNull
  public final android.widget.TextView tvRank;

  /**
   * Bindable field that the concrete binding reads when it updates the views.
   */
  @Bindable
  protected AnimalMatch mItem;

  protected ItemAnimalMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnimal, ImageView ivHat, ImageView ivTou, TextView tvRank) {
    // _localFieldCount goes to ViewDataBinding unchanged; the four views are stored once in final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnimal = ivAnimal;
    this.ivHat = ivHat;
    this.ivTou = ivTou;
    this.tvRank = tvRank;
  }

  public abstract void setItem(@Nullable AnimalMatch item);

  @Nullable
  public AnimalMatch getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAnimalMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so it gives the same result as the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnimalMatchBinding>inflateInternal(inflater, R.layout.item_animal_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnimalMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnimalMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemAnimalMatchBinding>inflateInternal(inflater, R.layout.item_animal_match, null, false, component);
  }

  public static ItemAnimalMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnimalMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes the view was inflated from item_animal_match.
    return (ItemAnimalMatchBinding)bind(component, view, R.layout.item_animal_match);
  }
}
