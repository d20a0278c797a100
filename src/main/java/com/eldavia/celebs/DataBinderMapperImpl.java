/*
 * Maps this app's layouts to their binding classes for the data binding runtime. A layout resource
 * id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * checks the root view's tag against the one tag expected for that layout before it constructs the
 * matching Impl. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a BR id back into its variable name. collectDependencies hands the
 * runtime the library mappers to use for layouts that are not listed here.
 */
package com.eldavia.celebs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eldavia.celebs.databinding.CelebCardLayoutBindingImpl;
import com.eldavia.celebs.databinding.FragmentAppSuggestionsBindingImpl;
import com.eldavia.celebs.databinding.FragmentClubBindingImpl;
import com.eldavia.celebs.databinding.FragmentDoppelgangerBindingImpl;
import com.eldavia.celebs.databinding.FragmentFollowUsBindingImpl;
import com.eldavia.celebs.databinding.FragmentSubscriptionBindingImpl;
import com.eldavia.celebs.databinding.HomeFragmentBindingImpl;
import com.eldavia.celebs.databinding.LoadingFragmentBindingImpl;
import com.eldavia.celebs.databinding.LoginFragmentBindingImpl;
import com.eldavia.celebs.databinding.RecyclerItemAppSuggestionBindingImpl;
import com.eldavia.celebs.databinding.ShareFragmentBindingImpl;
import com.eldavia.celebs.databinding.SplashFragmentBindingImpl;
import com.eldavia.celebs.databinding.ViewInAppNotificationBindingImpl;
import com.eldavia.celebs.databinding.ViewLoaderBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14. Zero is left free because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as a layout that is not one of this app's.
   */
  private static final int LAYOUT_CELEBCARDLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTAPPSUGGESTIONS = 2;

  private static final int LAYOUT_FRAGMENTCLUB = 3;

  private static final int LAYOUT_FRAGMENTDOPPELGANGER = 4;

  private static final int LAYOUT_FRAGMENTFOLLOWUS = 5;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 6;

  private static final int LAYOUT_HOMEFRAGMENT = 7;

  private static final int LAYOUT_LOADINGFRAGMENT = 8;

  private static final int LAYOUT_LOGINFRAGMENT = 9;

  private static final int LAYOUT_RECYCLERITEMAPPSUGGESTION = 10;

  private static final int LAYOUT_SHAREFRAGMENT = 11;

  private static final int LAYOUT_SPLASHFRAGMENT = 12;

  private static final int LAYOUT_VIEWINAPPNOTIFICATION = 13;

  private static final int LAYOUT_VIEWLOADER = 14;

  /**
   * Capacity 14 matches the entries put below. Each key is an R.layout id and each value is one of
   * the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.celeb_card_layout, LAYOUT_CELEBCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.fragment_app_suggestions, LAYOUT_FRAGMENTAPPSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.fragment_club, LAYOUT_FRAGMENTCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.fragment_doppelganger, LAYOUT_FRAGMENTDOPPELGANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.fragment_follow_us, LAYOUT_FRAGMENTFOLLOWUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.recycler_item_app_suggestion, LAYOUT_RECYCLERITEMAPPSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.view_in_app_notification, LAYOUT_VIEWINAPPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.eldavia.celebs.R.layout.view_loader, LAYOUT_VIEWLOADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.home_fragment gives 7, and the switch builds a HomeFragmentBindingImpl. A
    // layout id that is not in the table gives 0, so the method skips to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag throws instead of returning null, because the layout id has already claimed
      // this view as one of these layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CELEBCARDLAYOUT: {
          // Each case accepts exactly one tag string, of the form layout/<name>_0. Any other tag
          // on a view that was claimed as this layout throws IllegalArgumentException and no
          // binding is built.
          if ("layout/celeb_card_layout_0".equals(tag)) {
            return new CelebCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for celeb_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSUGGESTIONS: {
          if ("layout/fragment_app_suggestions_0".equals(tag)) {
            return new FragmentAppSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLUB: {
          if ("layout/fragment_club_0".equals(tag)) {
            return new FragmentClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_club is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOPPELGANGER: {
          if ("layout/fragment_doppelganger_0".equals(tag)) {
            return new FragmentDoppelgangerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doppelganger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWUS: {
          if ("layout/fragment_follow_us_0".equals(tag)) {
            return new FragmentFollowUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAGMENT: {
          if ("layout/loading_fragment_0".equals(tag)) {
            return new LoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMAPPSUGGESTION: {
          if ("layout/recycler_item_app_suggestion_0".equals(tag)) {
            return new RecyclerItemAppSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_app_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREFRAGMENT: {
          if ("layout/share_fragment_0".equals(tag)) {
            return new ShareFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINAPPNOTIFICATION: {
          if ("layout/view_in_app_notification_0".equals(tag)) {
            return new ViewInAppNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_in_app_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOADER: {
          if ("layout/view_loader_0".equals(tag)) {
            return new ViewLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so no layout here binds from several root views. A known layout
      // whose first view is tagged still falls through to null, while an untagged one throws
      // above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so 0 means not found.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/view_loader_0" gives R.layout.view_loader. "layout/view_loader" without the
    // _0 suffix is not a key, so it gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 13.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three library mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so Java builds the table only when convertBrIdToString first touches
   * it. Its entries mirror the BR fields one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "animateEnter");
      sKeys.put(2, "animateOut");
      sKeys.put(3, "binding");
      sKeys.put(4, "displayMessages");
      sKeys.put(5, "fragment");
      sKeys.put(6, "handler");
      sKeys.put(7, "loading");
      sKeys.put(8, "notification");
      sKeys.put(9, "notificationVisible");
      sKeys.put(10, "previousNotification");
      sKeys.put(11, "previousNotificationVisible");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Uses the same lazily built nested table. The keys are the exact tag strings that getDataBinder
   * checks and the values are the matching R.layout ids, so this map is the inverse of those
   * checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/celeb_card_layout_0", com.eldavia.celebs.R.layout.celeb_card_layout);
      sKeys.put("layout/fragment_app_suggestions_0", com.eldavia.celebs.R.layout.fragment_app_suggestions);
      sKeys.put("layout/fragment_club_0", com.eldavia.celebs.R.layout.fragment_club);
      sKeys.put("layout/fragment_doppelganger_0", com.eldavia.celebs.R.layout.fragment_doppelganger);
      sKeys.put("layout/fragment_follow_us_0", com.eldavia.celebs.R.layout.fragment_follow_us);
      sKeys.put("layout/fragment_subscription_0", com.eldavia.celebs.R.layout.fragment_subscription);
      sKeys.put("layout/home_fragment_0", com.eldavia.celebs.R.layout.home_fragment);
      sKeys.put("layout/loading_fragment_0", com.eldavia.celebs.R.layout.loading_fragment);
      sKeys.put("layout/login_fragment_0", com.eldavia.celebs.R.layout.login_fragment);
      sKeys.put("layout/recycler_item_app_suggestion_0", com.eldavia.celebs.R.layout.recycler_item_app_suggestion);
      sKeys.put("layout/share_fragment_0", com.eldavia.celebs.R.layout.share_fragment);
      sKeys.put("layout/splash_fragment_0", com.eldavia.celebs.R.layout.splash_fragment);
      sKeys.put("layout/view_in_app_notification_0", com.eldavia.celebs.R.layout.view_in_app_notification);
      sKeys.put("layout/view_loader_0", com.eldavia.celebs.R.layout.view_loader);
    }
  }
}
