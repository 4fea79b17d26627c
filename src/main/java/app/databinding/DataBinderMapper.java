/*
 * Resolves a layout id and a root view's tag to a new binding object for the androidx data binding
 * library. A static SparseIntArray turns each known layout id into an index from 1 to 38.
 * getDataBinder switches on that index, checks that the view's tag equals the one string expected
 * for it, and constructs the matching class from app.databinding2. An unknown id yields null, a
 * missing tag throws RuntimeException and a wrong tag throws IllegalArgumentException. The table
 * is filled once in the static initializer, before any lookup can run, and collectDependencies
 * returns a list holding the library's base-adapters mapper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.databinding2.AboutBinding;
import app.databinding2.AudioCutActionBinding;
import app.databinding2.AudioCutBinding;
import app.databinding2.AudioPlayerBindingImpl;
import app.databinding2.ButtonPagerBinding;
import app.databinding2.CutPlayerBinding;
import app.databinding2.DialogFileMoreBinding;
import app.databinding2.EmptyBinding;
import app.databinding2.FragmentMeBinding;
import app.databinding2.ItemRecordBinding;
import app.databinding2.LinearItemBinding;
import app.databinding2.LoginActivityBinding;
import app.databinding2.LoginBinding2;
import app.databinding2.PaymentBindingImpl;
import app.databinding2.PayOrderBindingImpl;
import app.databinding2.PlayerBinding;
import app.databinding2.PrivacyLoginBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.ProgressBinding;
import app.databinding2.RecogPanelBinding;
import app.databinding2.RecordIdentifyBinding;
import app.databinding2.RecordItemBinding;
import app.databinding2.RecordListItemBinding;
import app.databinding2.RecordPanelBinding;
import app.databinding2.RecordSettingsBinding;
import app.databinding2.RelativeImageBinding;
import app.databinding2.SettingsBinding2;
import app.databinding2.SpeechEditBinding;
import app.databinding2.SubscriptBinding;
import app.databinding2.SubscriptLayoutBinding;
import app.databinding2.SwipeListItemBinding;
import app.databinding2.TabHostActivityBinding;
import app.databinding2.ToolbarBinding;
import app.databinding2.ToolsBinding;
import app.databinding2.VipBinding;
import app.databinding2.VipRecordBinding;
import app.databinding2.SelleRiaBinding;
import app.databinding2.WaveCutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields, since all lookup data is in the static table, so any two instances
 * answer every call the same way.
 */
public class DataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Maps a layout id to a case index in getDataBinder's switch; the capacity of 38 equals the
   * number of puts below. Indices start at 1 because SparseIntArray.get returns 0 for an absent
   * key, and 0 is read as "not mapped".
   */
  public static final SparseIntArray LAYOUT_INDEX_BY_ID = new SparseIntArray(38);

  static {
    // Keys are put in ascending order, each with the next index; for example, 2131427357 gets 1,
    // which selects the case that builds RecogPanelBinding.
    LAYOUT_INDEX_BY_ID.put(2131427357, 1);
    LAYOUT_INDEX_BY_ID.put(2131427358, 2);
    LAYOUT_INDEX_BY_ID.put(2131427359, 3);
    LAYOUT_INDEX_BY_ID.put(2131427360, 4);
    LAYOUT_INDEX_BY_ID.put(2131427361, 5);
    LAYOUT_INDEX_BY_ID.put(2131427362, 6);
    LAYOUT_INDEX_BY_ID.put(2131427363, 7);
    LAYOUT_INDEX_BY_ID.put(2131427364, 8);
    // The key jumps from 2131427364 to 2131427366, so 2131427365 is never put; get returns 0 for
    // it and getDataBinder returns null.
    LAYOUT_INDEX_BY_ID.put(2131427366, 9);
    LAYOUT_INDEX_BY_ID.put(2131427368, 10);
    LAYOUT_INDEX_BY_ID.put(2131427369, 11);
    LAYOUT_INDEX_BY_ID.put(2131427370, 12);
    LAYOUT_INDEX_BY_ID.put(2131427371, 13);
    LAYOUT_INDEX_BY_ID.put(2131427372, 14);
    LAYOUT_INDEX_BY_ID.put(2131427373, 15);
    LAYOUT_INDEX_BY_ID.put(2131427374, 16);
    LAYOUT_INDEX_BY_ID.put(2131427375, 17);
    LAYOUT_INDEX_BY_ID.put(2131427376, 18);
    LAYOUT_INDEX_BY_ID.put(2131427377, 19);
    LAYOUT_INDEX_BY_ID.put(2131427378, 20);
    LAYOUT_INDEX_BY_ID.put(2131427379, 21);
    LAYOUT_INDEX_BY_ID.put(2131427380, 22);
    LAYOUT_INDEX_BY_ID.put(2131427381, 23);
    LAYOUT_INDEX_BY_ID.put(2131427382, 24);
    LAYOUT_INDEX_BY_ID.put(2131427383, 25);
    LAYOUT_INDEX_BY_ID.put(2131427384, 26);
    LAYOUT_INDEX_BY_ID.put(2131427385, 27);
    // Keys jump from 2131427385 to 2131427394 here; every id in between, like any id not put in
    // this block, is unmapped.
    LAYOUT_INDEX_BY_ID.put(2131427394, 28);
    LAYOUT_INDEX_BY_ID.put(2131427404, 29);
    LAYOUT_INDEX_BY_ID.put(2131427405, 30);
    LAYOUT_INDEX_BY_ID.put(2131427407, 31);
    LAYOUT_INDEX_BY_ID.put(2131427409, 32);
    LAYOUT_INDEX_BY_ID.put(2131427411, 33);
    LAYOUT_INDEX_BY_ID.put(2131427412, 34);
    LAYOUT_INDEX_BY_ID.put(2131427413, 35);
    LAYOUT_INDEX_BY_ID.put(2131427414, 36);
    LAYOUT_INDEX_BY_ID.put(2131427415, 37);
    // 2131427474 is the last and largest key and gets index 38, the case that builds
    // ToolbarBinding.
    LAYOUT_INDEX_BY_ID.put(2131427474, 38);
  }

  /**
   * Looks up the index first and reads the tag only for mapped ids. Each case builds exactly one
   * binding class from the given component and view, and accepts exactly one tag string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unmapped id such as 2131427365 this is 0, so the block is skipped and the method
    // returns null without reading the tag.
    int localizedLayoutId = LAYOUT_INDEX_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      // Views whose layout id is unmapped may have no tag at all, because this read happens only
      // after the id is found.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here, before any case runs, with RuntimeException rather than the
        // IllegalArgumentException used for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 38 has a case, and each case either returns a new binding or throws,
      // so a mapped id never falls through to return null.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the test and the
          // case throws. For example, index 1 with tag "layout/activity_about_0" throws an
          // exception that names activity_a_s_r.
          if ("layout/activity_a_s_r_0".equals(tag)) {
            return new RecogPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_a_s_r is invalid. Received: " + tag);
        }
        case  2: {
          // Reached with key 2131427358; only the exact tag below builds RecordIdentifyBinding.
          if ("layout/activity_a_s_r_file_0".equals(tag)) {
            return new RecordIdentifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_a_s_r_file is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_audio_cut_0".equals(tag)) {
            return new AudioCutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_audio_join_0".equals(tag)) {
            return new RecordPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_join is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_banding_phone_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_banding_phone is invalid. Received: " + tag);
        }
        case  7: {
          // Reached with key 2131427363 (index 7); the only accepted tag builds ProgressBinding.
          if ("layout/activity_cashier_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_change_world_0".equals(tag)) {
            return new PlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_world is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_cut_player_0".equals(tag)) {
            return new CutPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cut_player is invalid. Received: " + tag);
        }
        case  10: {
          // Index 10 comes from key 2131427368, because 2131427367 is skipped in the table; it
          // builds ItemRecordBinding.
          if ("layout/activity_format_conversion_0".equals(tag)) {
            return new ItemRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_format_conversion is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_guidance_0".equals(tag)) {
            return new ButtonPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_helper_centre_0".equals(tag)) {
            return new LinearItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper_centre is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_import_external_audio_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_import_external_audio is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new RelativeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_main_0".equals(tag)) {
            return new TabHostActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_more_functions_0".equals(tag)) {
            return new ToolsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_functions is invalid. Received: " + tag);
        }
        case  18: {
          // Index 18 comes from key 2131427376; a matching tag builds PayOrderBindingImpl.
          if ("layout/activity_open_vip_0".equals(tag)) {
            return new PayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new PaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_player_tx_speech_audio_0".equals(tag)) {
            return new AudioPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_tx_speech_audio is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_select_audio_file_0".equals(tag)) {
            return new RecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_audio_file is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new PrivacyLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_sound_recorder_0".equals(tag)) {
            return new VipRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_recorder is invalid. Received: " + tag);
        }
        case  24: {
          // Index 24 comes from key 2131427382; the tag must match exactly, with no prefix or case
          // folding, to build EmptyBinding.
          if ("layout/activity_test_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_tx_to_speech_0".equals(tag)) {
            return new SpeechEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tx_to_speech is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_video_audio_0".equals(tag)) {
            return new WaveCutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_audio is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_voice_translator_0".equals(tag)) {
            return new SelleRiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_translator is invalid. Received: " + tag);
        }
        case  28: {
          // Index 28 comes from key 2131427394, the first key after the gap in the table.
          if ("layout/dialog_file_more_0".equals(tag)) {
            return new DialogFileMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/dialog_share_app_0".equals(tag)) {
            return new AudioCutActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/dialog_share_for_me_0".equals(tag)) {
            return new RecordListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_for_me is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/dialog_simple_hint_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_hint is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/dialog_speech_bg_audio_0".equals(tag)) {
            return new SettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speech_bg_audio is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/dialog_speech_setting_0".equals(tag)) {
            return new RecordSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speech_setting is invalid. Received: " + tag);
        }
        case  34: {
          // Index 34 comes from key 2131427412; it builds SwipeListItemBinding.
          if ("layout/fragment_file_0".equals(tag)) {
            return new SwipeListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new SubscriptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  37: {
          // Index 37 comes from key 2131427415, the last key of the consecutive run before
          // 2131427474.
          if ("layout/fragment_record_v2_0".equals(tag)) {
            return new SubscriptLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_v2 is invalid. Received: " + tag);
        }
        case  38: {
          // Index 38 comes from key 2131427474, the largest key in the table.
          if ("layout/layout_activity_tool_bar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_activity_tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table; null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh base-adapters mapper; capacity 1
   * matches that one entry.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The multi-view overload uses the same table, but it returns null on every path that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps the read of view[0] below
    // in bounds.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_INDEX_BY_ID.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a mapped id with a null tag throws instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Ends every non-throwing path, for mapped and unmapped ids alike.
    return null;
  }
}
