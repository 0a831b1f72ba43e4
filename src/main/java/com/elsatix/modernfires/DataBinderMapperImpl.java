/*
 * Maps layout resources to their generated binding classes for the data binding runtime.
 * getDataBinder turns an R.layout id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag and builds the binding class that tag
 * names. getLayoutId runs the reverse direction, from tag to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids into names through InnerBrLookup. All
 * three tables are static and filled once in static initializers, so layout ids, tag strings and
 * BR ids must stay consistent across them and with BR. collectDependencies adds the library's base
 * adapters mapper.
 */
package com.elsatix.modernfires;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsatix.modernfires.databinding.CDetailFragBindingImpl;
import com.elsatix.modernfires.databinding.DetailFragBindingImpl;
import com.elsatix.modernfires.databinding.InstructionFragBindingImpl;
import com.elsatix.modernfires.databinding.ItemDeviceFragBindingImpl;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingImpl;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingLongImpl;
import com.elsatix.modernfires.databinding.LayoutFireSettingBindingXxhdpiImpl;
import com.elsatix.modernfires.databinding.LayoutTopLightBindingImpl;
import com.elsatix.modernfires.databinding.LinkFragBindingImpl;
import com.elsatix.modernfires.databinding.LoginFragBindingImpl;
import com.elsatix.modernfires.databinding.MainFragBindingImpl;
import com.elsatix.modernfires.databinding.RegisterFragBindingImpl;
import com.elsatix.modernfires.databinding.ResetFragBindingImpl;
import com.elsatix.modernfires.databinding.TempSettingBindingImpl;
import com.elsatix.modernfires.databinding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DETAILFRAGMENT = 1;

  private static final int LAYOUT_DETAILFRAGMENTC = 2;

  private static final int LAYOUT_INSTRUCTIONFRAGMENT = 3;

  private static final int LAYOUT_ITEMDEVICE = 4;

  private static final int LAYOUT_LAYOUTFIRESETTING = 5;

  private static final int LAYOUT_LAYOUTTEMPSETTING = 6;

  private static final int LAYOUT_LAYOUTTOPLIGHT = 7;

  private static final int LAYOUT_LINKFRAGMENT = 8;

  private static final int LAYOUT_LOGINFRAGMENT = 9;

  private static final int LAYOUT_MAINFRAGMENT = 10;

  private static final int LAYOUT_REGISTERFRAGMENT = 11;

  private static final int LAYOUT_RESETFRAGMENT = 12;

  private static final int LAYOUT_TITLEBAR = 13;

  /**
   * Keys are R.layout ids and values are the local constants above; the three layout_fire_setting
   * variants share one resource id, so thirteen entries cover fifteen tags.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.detail_fragment, LAYOUT_DETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.detail_fragment_c, LAYOUT_DETAILFRAGMENTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.instruction_fragment, LAYOUT_INSTRUCTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.layout_fire_setting, LAYOUT_LAYOUTFIRESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.layout_temp_setting, LAYOUT_LAYOUTTEMPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.layout_top_light, LAYOUT_LAYOUTTOPLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.link_fragment, LAYOUT_LINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.reset_fragment, LAYOUT_RESETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elsatix.modernfires.R.layout.title_bar, LAYOUT_TITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and reaches the final return null without the tag being
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag; a null tag throws RuntimeException, and a tag matching
      // none of that layout's expected strings throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILFRAGMENT: {
          // The literal is the receiver of equals, so any tag object can be compared, and a
          // non-String tag simply fails to match.
          if ("layout/detail_fragment_0".equals(tag)) {
            return new DetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILFRAGMENTC: {
          if ("layout/detail_fragment_c_0".equals(tag)) {
            return new CDetailFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_fragment_c is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONFRAGMENT: {
          if ("layout/instruction_fragment_0".equals(tag)) {
            return new InstructionFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for instruction_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIRESETTING: {
          // Three resource directories supply layout_fire_setting, and the tag records which one
          // was inflated, selecting the Xxhdpi, default or Long binding; the tags are distinct, so
          // the order of these checks does not change the result.
          if ("layout-xxhdpi/layout_fire_setting_0".equals(tag)) {
            return new LayoutFireSettingBindingXxhdpiImpl(component, view);
          }
          if ("layout/layout_fire_setting_0".equals(tag)) {
            return new LayoutFireSettingBindingImpl(component, view);
          }
          if ("layout-long/layout_fire_setting_0".equals(tag)) {
            return new LayoutFireSettingBindingLongImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fire_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEMPSETTING: {
          if ("layout/layout_temp_setting_0".equals(tag)) {
            return new TempSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_temp_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPLIGHT: {
          if ("layout/layout_top_light_0".equals(tag)) {
            return new LayoutTopLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_light is invalid. Received: " + tag);
        }
        case  LAYOUT_LINKFRAGMENT: {
          if ("layout/link_fragment_0".equals(tag)) {
            return new LinkFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for link_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETFRAGMENT: {
          if ("layout/reset_fragment_0".equals(tag)) {
            return new ResetFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBAR: {
          if ("layout/title_bar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, since every known layout either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array; otherwise only the first view's tag is read, and a
    // null tag there throws for any layout in the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every layout, known or not, ends in return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unlisted tag gives 0, and any of the three layout_fire_setting tags gives the same
    // R.layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Yields null for an id with no entry; 2 gives "device" and 3 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new single-element list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Entries repeat BR's names and values, so an id added to BR needs a matching entry here
     * before convertBrIdToString can name it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ViewModel");
      sKeys.put(2, "device");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings tested in getDataBinder, one per layout variant, each
     * mapped to its layout's R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/detail_fragment_0", com.elsatix.modernfires.R.layout.detail_fragment);
      sKeys.put("layout/detail_fragment_c_0", com.elsatix.modernfires.R.layout.detail_fragment_c);
      sKeys.put("layout/instruction_fragment_0", com.elsatix.modernfires.R.layout.instruction_fragment);
      sKeys.put("layout/item_device_0", com.elsatix.modernfires.R.layout.item_device);
      sKeys.put("layout-xxhdpi/layout_fire_setting_0", com.elsatix.modernfires.R.layout.layout_fire_setting);
      sKeys.put("layout/layout_fire_setting_0", com.elsatix.modernfires.R.layout.layout_fire_setting);
      sKeys.put("layout-long/layout_fire_setting_0", com.elsatix.modernfires.R.layout.layout_fire_setting);
      sKeys.put("layout/layout_temp_setting_0", com.elsatix.modernfires.R.layout.layout_temp_setting);
      sKeys.put("layout/layout_top_light_0", com.elsatix.modernfires.R.layout.layout_top_light);
      sKeys.put("layout/link_fragment_0", com.elsatix.modernfires.R.layout.link_fragment);
      sKeys.put("layout/login_fragment_0", com.elsatix.modernfires.R.layout.login_fragment);
      sKeys.put("layout/main_fragment_0", com.elsatix.modernfires.R.layout.main_fragment);
      sKeys.put("layout/register_fragment_0", com.elsatix.modernfires.R.layout.register_fragment);
      sKeys.put("layout/reset_fragment_0", com.elsatix.modernfires.R.layout.reset_fragment);
      sKeys.put("layout/title_bar_0", com.elsatix.modernfires.R.layout.title_bar);
    }
  }
}
