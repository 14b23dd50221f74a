/*
 * Maps eleven layouts and their root-view tags to binding classes for data binding. getDataBinder
 * first turns an R.layout id into a private code from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the expected "layout/<name>_0" string before it
 * builds the matching binding. getLayoutId goes the other way, from a tag string to an R.layout
 * id, through InnerLayoutIdLookup. convertBrIdToString turns BR ids back into names. All three
 * lookup tables are static and filled once, when their classes load. collectDependencies returns
 * two further mappers from libraries.
 */
package com.lanravia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanravia.databinding.ActivityAuditBindingImpl;
import com.lanravia.databinding.ActivityHistoryBindingImpl;
import com.lanravia.databinding.DialogCreateTeamBindingImpl;
import com.lanravia.databinding.DialogRecieveBindingImpl;
import com.lanravia.databinding.DialogRewardBindingImpl;
import com.lanravia.databinding.DialogShareBindingImpl;
import com.lanravia.databinding.FragmentDebutBindingImpl;
import com.lanravia.databinding.FragmentMineBindingImpl;
import com.lanravia.databinding.ItemAnimalMatchBindingImpl;
import com.lanravia.databinding.ItemAuditBindingImpl;
import com.lanravia.databinding.ItemHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes 1 to 11 serve only as switch labels. They must stay positive, because
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYAUDIT = 1;

  private static final int LAYOUT_ACTIVITYHISTORY = 2;

  private static final int LAYOUT_DIALOGCREATETEAM = 3;

  private static final int LAYOUT_DIALOGRECIEVE = 4;

  private static final int LAYOUT_DIALOGREWARD = 5;

  private static final int LAYOUT_DIALOGSHARE = 6;

  private static final int LAYOUT_FRAGMENTDEBUT = 7;

  private static final int LAYOUT_FRAGMENTMINE = 8;

  private static final int LAYOUT_ITEMANIMALMATCH = 9;

  private static final int LAYOUT_ITEMAUDIT = 10;

  private static final int LAYOUT_ITEMHISTORY = 11;

  /**
   * Maps R.layout id to private code. SparseIntArray.get returns 0 for a missing key, which is why
   * the codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // A layout registered here without a matching case in getDataBinder falls through the switch,
    // and the method then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audit, LAYOUT_ACTIVITYAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_team, LAYOUT_DIALOGCREATETEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recieve, LAYOUT_DIALOGRECIEVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward, LAYOUT_DIALOGREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debut, LAYOUT_FRAGMENTDEBUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_animal_match, LAYOUT_ITEMANIMALMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audit, LAYOUT_ITEMAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
  }

  /**
   * Returns null for layouts not in the table. For a known layout the tag must exist and match
   * exactly, or the method throws instead of returning null. For example, R.layout.item_audit maps
   * to 10, and a view tagged "layout/item_audit_0" yields an ItemAuditBindingImpl. Any other tag,
   * such as one ending in _1, throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. So an untagged view of
      // some other layout gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIT: {
          // Only the _0 tag is accepted. Calling equals on the literal also copes with a tag that
          // is not a String: the match simply fails.
          if ("layout/activity_audit_0".equals(tag)) {
            return new ActivityAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATETEAM: {
          if ("layout/dialog_create_team_0".equals(tag)) {
            return new DialogCreateTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_team is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECIEVE: {
          if ("layout/dialog_recieve_0".equals(tag)) {
            return new DialogRecieveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recieve is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARD: {
          if ("layout/dialog_reward_0".equals(tag)) {
            return new DialogRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEBUT: {
          if ("layout/fragment_debut_0".equals(tag)) {
            return new FragmentDebutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_debut is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANIMALMATCH: {
          if ("layout/item_animal_match_0".equals(tag)) {
            return new ItemAnimalMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_animal_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIT: {
          if ("layout/item_audit_0".equals(tag)) {
            return new ItemAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id that is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Never builds a binding. It returns null for a null or empty array, for an unknown layout, and
   * for a known layout whose first view has a tag. Only a known layout whose first view has no tag
   * changes the result, by throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag string to R.layout id: for example "layout/dialog_share_0" gives
   * R.layout.dialog_share. A null tag or an unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key; it is mapped to 0 here, before unboxing could
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null for any id outside 0 to 3, because
   * SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two library mappers, the base adapters one and then com.chad.library's, in that order. A
   * new list and new mapper instances are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps BR id to variable name. The four entries must match the constants in BR, or names and ids
   * will disagree.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "page");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Maps tag to layout id. The keys must match the literals in getDataBinder's switch, or
   * getLayoutId will accept tags that getDataBinder rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_audit_0", com.lanravia.R.layout.activity_audit);
      sKeys.put("layout/activity_history_0", com.lanravia.R.layout.activity_history);
      sKeys.put("layout/dialog_create_team_0", com.lanravia.R.layout.dialog_create_team);
      sKeys.put("layout/dialog_recieve_0", com.lanravia.R.layout.dialog_recieve);
      sKeys.put("layout/dialog_reward_0", com.lanravia.R.layout.dialog_reward);
      sKeys.put("layout/dialog_share_0", com.lanravia.R.layout.dialog_share);
      sKeys.put("layout/fragment_debut_0", com.lanravia.R.layout.fragment_debut);
      sKeys.put("layout/fragment_mine_0", com.lanravia.R.layout.fragment_mine);
      sKeys.put("layout/item_animal_match_0", com.lanravia.R.layout.item_animal_match);
      sKeys.put("layout/item_audit_0", com.lanravia.R.layout.item_audit);
      sKeys.put("layout/item_history_0", com.lanravia.R.layout.item_history);
    }
  }
}
