/*
 * Maps layout resource ids to their generated ViewDataBinding classes. A static block gives each
 * of 29 layouts a local number from 1 to 29. getDataBinder turns a layout id into that number,
 * checks the root view's tag against the one tag string expected for that layout, and constructs
 * the matching binding. Layout ids missing from the table yield null, and collectDependencies adds
 * the data binding library's base adapters mapper.
 */
package com.zenririx.jiankanghui;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zenririx.jiankanghui.binding.LiveItemBindingImpl;
import com.zenririx.jiankanghui.binding.MainHeaderBindingImpl;
import com.zenririx.jiankanghui.binding.ActivityMainBindingImpl;
import com.zenririx.jiankanghui.binding.DetailsDialogBindingImpl;
import com.zenririx.jiankanghui.binding.ChannelItemBindingImpl;
import com.zenririx.jiankanghui.binding.VideoPlayerBindingImpl;
import com.zenririx.jiankanghui.binding.PopWindowDeleteBindingImpl;
import com.zenririx.jiankanghui.binding.IjkPlayerBindingImpl;
import com.zenririx.jiankanghui.binding.PlayerControllerBindingImpl;
import com.zenririx.jiankanghui.binding.AboutBindingImpl;
import com.zenririx.jiankanghui.binding.DeviceInfoBindingImpl;
import com.zenririx.jiankanghui.binding.TabLayoutBindingImpl;
import com.zenririx.jiankanghui.binding.CollectionLayoutBindingImpl;
import com.zenririx.jiankanghui.binding.CollectItemBindingImpl;
import com.zenririx.jiankanghui.binding.ActivityTestTabItemBindingImpl;
import com.zenririx.jiankanghui.binding.RecyclerPageBindingImpl;
import com.zenririx.jiankanghui.binding.VideoWatchBindingImpl;
import com.zenririx.jiankanghui.binding.ListPanelBindingImpl;
import com.zenririx.jiankanghui.binding.CategoryMoreBindingImpl;
import com.zenririx.jiankanghui.binding.WatchMoreItemBindingImpl;
import com.zenririx.jiankanghui.binding.PlayHistoryItemBindingImpl;
import com.zenririx.jiankanghui.binding.TagItemBindingImpl;
import com.zenririx.jiankanghui.binding.LiveTitleBindingImpl;
import com.zenririx.jiankanghui.binding.RoomListBindingImpl;
import com.zenririx.jiankanghui.binding.TitleQrCodeBindingImpl;
import com.zenririx.jiankanghui.binding.ChannelMoreItemBindingImpl;
import com.zenririx.jiankanghui.binding.GetuiNotificationBindingImpl;
import com.zenririx.jiankanghui.binding.ClassItemNewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The capacity of 29 matches the entries put below. SparseIntArray.get returns 0 for a missing
   * key, so numbering starts at 1 and 0 means "not mapped here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Every layout gets a small dense number, and the switch in getDataBinder branches on that
    // number, not on the resource id.
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_about, 1);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_center, 2);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_collection, 3);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_collection_collect_item, 4);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_collection_frgment_collect, 5);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_collection_frgment_history, 6);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_collection_history_item, 7);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_live, 8);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_live_item, 9);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_main, 10);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_main_channel_item, 11);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_main_channel_more_item, 12);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_main_class_item_new, 13);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_main_header, 14);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_splash, 15);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_test, 16);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_test_fragment, 17);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_test_tab_item, 18);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_video_detail, 19);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_watch_more, 20);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_watch_more_item, 21);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.activity_watch_more_item1, 22);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.dialog_details, 23);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.dialog_qrcode, 24);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.getui_notification, 25);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.layout_player_view, 26);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.pop_window_delete, 27);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.view_ijk_player, 28);
    layoutIds.put(com.zenririx.jiankanghui.R.layout.view_player_controller, 29);
  }

  /**
   * For example, the id of activity_about maps to 1. A root view tagged layout/activity_about_0
   * then yields a new AboutBindingImpl, and any other tag throws IllegalArgumentException naming
   * activity_about and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unmapped layout skips straight to the null return without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is an error: it throws RuntimeException and
      // does not return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag for exact equality with "layout/<layout name>_0", and it
      // accepts only that one tag per layout. A view carrying any other tag string fails the check
      // even when the layout id matched.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Binding class names do not follow layout names. activity_center builds
        // ActivityMineBindingImpl, written fully qualified because it is not imported.
        case  2: {
          if ("layout/activity_center_0".equals(tag)) {
            return new com.zenririx.jiankanghui.binding.ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_center is invalid. Received: " + tag);
        }
        // activity_collection builds CollectionLayoutBindingImpl, and its item layout (case 4)
        // builds CollectItemBindingImpl.
        case  3: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new CollectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_collection_collect_item_0".equals(tag)) {
            return new CollectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_collect_item is invalid. Received: " + tag);
        }
        // The two activity_collection_frgment layouts get different bindings: the collect page
        // builds RecyclerPageBindingImpl and the history page (case 6) builds
        // ListPanelBindingImpl.
        case  5: {
          if ("layout/activity_collection_frgment_collect_0".equals(tag)) {
            return new RecyclerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_frgment_collect is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_collection_frgment_history_0".equals(tag)) {
            return new ListPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_frgment_history is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_collection_history_item_0".equals(tag)) {
            return new PlayHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_history_item is invalid. Received: " + tag);
        }
        // activity_live builds RoomListBindingImpl, and activity_live_item (case 9) builds
        // LiveItemBindingImpl.
        case  8: {
          if ("layout/activity_live_0".equals(tag)) {
            return new RoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_live_item_0".equals(tag)) {
            return new LiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The three activity_main_* item layouts (cases 11 to 13) each map to their own item
        // binding. The header (case 14) builds MainHeaderBindingImpl.
        case  11: {
          if ("layout/activity_main_channel_item_0".equals(tag)) {
            return new ChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_channel_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_main_channel_more_item_0".equals(tag)) {
            return new ChannelMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_channel_more_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_main_class_item_new_0".equals(tag)) {
            return new ClassItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_class_item_new is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_main_header_0".equals(tag)) {
            return new MainHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_header is invalid. Received: " + tag);
        }
        // activity_splash builds DeviceInfoBindingImpl, so a splash root view must carry
        // layout/activity_splash_0 for this binding to be created.
        case  15: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new DeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_test builds TabLayoutBindingImpl, and activity_test_fragment (case 17) builds
        // LiveTitleBindingImpl.
        case  16: {
          if ("layout/activity_test_0".equals(tag)) {
            return new TabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_test_fragment_0".equals(tag)) {
            return new LiveTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_test_tab_item_0".equals(tag)) {
            return new ActivityTestTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_tab_item is invalid. Received: " + tag);
        }
        // activity_video_detail builds VideoWatchBindingImpl.
        case  19: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new VideoWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        // activity_watch_more builds CategoryMoreBindingImpl. Of its two item layouts, the plain
        // one (case 21) builds TagItemBindingImpl, and activity_watch_more_item1 (case 22) builds
        // WatchMoreItemBindingImpl.
        case  20: {
          if ("layout/activity_watch_more_0".equals(tag)) {
            return new CategoryMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_more is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_watch_more_item_0".equals(tag)) {
            return new TagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_more_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_watch_more_item1_0".equals(tag)) {
            return new WatchMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_more_item1 is invalid. Received: " + tag);
        }
        // The two dialog layouts map to DetailsDialogBindingImpl and (case 24, dialog_qrcode)
        // TitleQrCodeBindingImpl.
        case  23: {
          if ("layout/dialog_details_0".equals(tag)) {
            return new DetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_details is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/dialog_qrcode_0".equals(tag)) {
            return new TitleQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/getui_notification_0".equals(tag)) {
            return new GetuiNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for getui_notification is invalid. Received: " + tag);
        }
        // Of the player layouts, layout_player_view builds VideoPlayerBindingImpl, view_ijk_player
        // (case 28) builds IjkPlayerBindingImpl, and view_player_controller (case 29) builds
        // PlayerControllerBindingImpl.
        case  26: {
          if ("layout/layout_player_view_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_view is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/pop_window_delete_0".equals(tag)) {
            return new PopWindowDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_window_delete is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_ijk_player_0".equals(tag)) {
            return new IjkPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ijk_player is invalid. Received: " + tag);
        }
        // 29 is the highest number in the static block. A layout added to the table without a
        // matching case here passes the tag check, falls out of the switch and returns null.
        case  29: {
          if ("layout/view_player_controller_0".equals(tag)) {
            return new PlayerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_player_controller is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from the table and for table numbers that have no case in the
    // switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a mapped layout it only
   * checks that the first view has a tag, throwing RuntimeException if the tag is missing, and
   * otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Each call builds a new one-element list that holds the data binding library's base adapters
   * DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
