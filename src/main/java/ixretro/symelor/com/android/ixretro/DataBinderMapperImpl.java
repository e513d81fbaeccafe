/*
 * Data-binding mapper for a module with no binding layouts of its own. layoutIds stays empty, so
 * every lookup here yields null or 0. Real bindings come from the two mappers returned by
 * collectDependencies.
 */
package ixretro.symelor.com.android.ixretro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
     layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
     // Both library mappers are consulted as dependencies of this one; a new pair is built on each
     // call.
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sendbird.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variable ids belong to this module, so every id maps to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
     switch(layoutId) {
     default:
         // SparseIntArray.get returns 0 for a missing key, so the tag check runs only for ids
         // registered in layoutIds.
         int tag = layoutIds.get(layoutId);
         if (tag > 0) {
             final Object tagObj = view.getTag();
             if (tagObj == null) {
                 throw new RuntimeException("view must have a tag");
             }
         }
         break;
     }
     return null;
   }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
     // A null or empty array returns null before views[0] is read.
     if(views == null || views.length == 0) {
       return null;
     }
     switch(layoutId) {
     default:
         int tag = layoutIds.get(layoutId);
         if (tag > 0) {
             final Object tagObj = views[0].getTag();
             if (tagObj == null) {
                 throw new RuntimeException("view must have a tag");
             }
         }
         break;
     }
     return null;
  }
}
