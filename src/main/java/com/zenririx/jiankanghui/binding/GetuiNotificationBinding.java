/*
 * Abstract binding that exposes each view of a notification layout as a public final field, one
 * field for the root and one for each of the 51 ids in GetuiNotificationBindingImpl's table, with
 * no observed fields. It declares no inflate method; instances come from
 * GetuiNotificationBindingImpl, which maps an existing root into a 52-slot array and passes each
 * slot to the constructor here. Fields are declared in parameter order, not slot order, so the
 * slot each one draws from is noted beside it.
 */
package com.zenririx.jiankanghui.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class GetuiNotificationBinding extends ViewDataBinding {
  /**
   * Slot 36, id getui_big_bigtext_defaultView. Like every field here, it is non-null only while
   * the layout still contains its id, because mapBindings leaves an unmatched slot null.
   */
  @NonNull
  public final TextView bigBigtextDefaultView;

  @NonNull
  public final ImageView bigBigviewDefaultView;

  /**
   * bigDefaultContent and bigDefaultView come from slots 26 and 27, the getui_big_default_Content
   * and getui_big_defaultView ids.
   */
  @NonNull
  public final RelativeLayout bigDefaultContent;

  @NonNull
  public final RelativeLayout bigDefaultView;

  /**
   * The two heads-up images are slots 24 and 19, so the field with the 2 suffix holds the lower
   * slot.
   */
  @NonNull
  public final ImageView bigImageViewHeadsup;

  @NonNull
  public final ImageView bigImageViewHeadsup2;

  /**
   * The getui_big_notification view at slot 31; the title, title-center and content TextViews take
   * slots 32, 33 and 34.
   */
  @NonNull
  public final LinearLayout bigNotification;

  @NonNull
  public final TextView bigNotificationContent;

  @NonNull
  public final TextView bigNotificationDate;

  /**
   * bigNotificationIcon and bigNotificationIcon2 map to slots 28 and 30, with bigNotificationDate
   * between them at slot 29.
   */
  @NonNull
  public final ImageView bigNotificationIcon;

  @NonNull
  public final ImageView bigNotificationIcon2;

  @NonNull
  public final TextView bigNotificationTitle;

  @NonNull
  public final TextView bigNotificationTitleCenter;

  @NonNull
  public final TextView bigTextHeadsup;

  /**
   * bigviewBanner is slot 16 and bigviewExpanded is slot 15, the reverse of their field order.
   */
  @NonNull
  public final ImageView bigviewBanner;

  @NonNull
  public final ImageView bigviewExpanded;

  /**
   * The heads-up views sit in slots 17 to 25: container 17, banner 18, icon 20, title 21, time 22,
   * message 23 and big text 25.
   */
  @NonNull
  public final ImageView headsupBanner;

  @NonNull
  public final ImageView iconHeadsup;

  @NonNull
  public final TextView messageHeadsup;

  /**
   * Slots 1 to 4 hold notificationBg, notificationIcon, notificationDate and notificationIcon2, in
   * that order.
   */
  @NonNull
  public final ImageView notificationBg;

  @NonNull
  public final TextView notificationDate;

  /**
   * The plain download TextView and its ProgressBar are slots 13 and 14. The download fields
   * ending in L come from slots 39, 40, 41, 43 and 44 instead.
   */
  @NonNull
  public final TextView notificationDownloadContent;

  @NonNull
  public final TextView notificationDownloadContentL;

  @NonNull
  public final TextView notificationDownloadInfoL;

  @NonNull
  public final LinearLayout notificationDownloadL;

  /**
   * notificationDownloadProgressBarL is slot 41 and notificationDownloadProgressbar is slot 14, so
   * the two ProgressBar fields are not interchangeable.
   */
  @NonNull
  public final ProgressBar notificationDownloadProgressBarL;

  @NonNull
  public final ProgressBar notificationDownloadProgressbar;

  @NonNull
  public final TextView notificationDownloadTitleL;

  @NonNull
  public final RelativeLayout notificationHeadsup;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationIcon2;

  /**
   * The L views span slots 37 to 51: layout 37, icon 38, line1 42, container 45, line2 46, title
   * 47, time 48, line3 49, context 50 and right icon 51.
   */
  @NonNull
  public final LinearLayout notificationL;

  @NonNull
  public final TextView notificationLContext;

  @NonNull
  public final ImageView notificationLIcon;

  @NonNull
  public final RelativeLayout notificationLLayout;

  @NonNull
  public final RelativeLayout notificationLLine1;

  @NonNull
  public final LinearLayout notificationLLine2;

  @NonNull
  public final LinearLayout notificationLLine3;

  @NonNull
  public final ImageView notificationLRightIcon;

  @NonNull
  public final TextView notificationLTime;

  /**
   * The style views take slots 5 to 12: style1 container 5 with title 6 and content 7, style2
   * container 8 with title 9, style3 container 10 with content 11, and style4 12.
   */
  @NonNull
  public final LinearLayout notificationStyle1;

  @NonNull
  public final TextView notificationStyle1Content;

  @NonNull
  public final TextView notificationStyle1Title;

  @NonNull
  public final LinearLayout notificationStyle2;

  @NonNull
  public final TextView notificationStyle2Title;

  @NonNull
  public final LinearLayout notificationStyle3;

  @NonNull
  public final TextView notificationStyle3Content;

  @NonNull
  public final LinearLayout notificationStyle4;

  @NonNull
  public final TextView notificationTitleL;

  /**
   * Slot 0, the root view handed to mapBindings; GetuiNotificationBindingImpl clears its tag
   * through this field and keeps no separate root field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView timeHeadsup;

  @NonNull
  public final TextView titleHeadsup;

  /**
   * localFieldCount sizes the slots the base class keeps for observed fields.
   * GetuiNotificationBindingImpl passes 0. The view arguments are expected in field order, and
   * each is stored exactly once.
   */
  protected GetuiNotificationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView bigBigtextDefaultView, ImageView bigBigviewDefaultView,
      RelativeLayout bigDefaultContent, RelativeLayout bigDefaultView, ImageView bigImageViewHeadsup,
      ImageView bigImageViewHeadsup2, LinearLayout bigNotification, TextView bigNotificationContent,
      TextView bigNotificationDate, ImageView bigNotificationIcon, ImageView bigNotificationIcon2,
      TextView bigNotificationTitle, TextView bigNotificationTitleCenter, TextView bigTextHeadsup,
      ImageView bigviewBanner, ImageView bigviewExpanded, ImageView headsupBanner,
      ImageView iconHeadsup, TextView messageHeadsup, ImageView notificationBg,
      TextView notificationDate, TextView notificationDownloadContent,
      TextView notificationDownloadContentL, TextView notificationDownloadInfoL,
      LinearLayout notificationDownloadL, ProgressBar notificationDownloadProgressBarL,
      ProgressBar notificationDownloadProgressbar, TextView notificationDownloadTitleL,
      RelativeLayout notificationHeadsup, ImageView notificationIcon, ImageView notificationIcon2,
      LinearLayout notificationL, TextView notificationLContext, ImageView notificationLIcon,
      RelativeLayout notificationLLayout, RelativeLayout notificationLLine1,
      LinearLayout notificationLLine2, LinearLayout notificationLLine3,
      ImageView notificationLRightIcon, TextView notificationLTime,
      LinearLayout notificationStyle1, TextView notificationStyle1Content,
      TextView notificationStyle1Title, LinearLayout notificationStyle2,
      TextView notificationStyle2Title, LinearLayout notificationStyle3,
      TextView notificationStyle3Content, LinearLayout notificationStyle4,
      TextView notificationTitleL, RelativeLayout rootLayout, TextView timeHeadsup,
      TextView titleHeadsup) {
    super(bindingComponent, root, localFieldCount);
    this.bigBigtextDefaultView = bigBigtextDefaultView;
    this.bigBigviewDefaultView = bigBigviewDefaultView;
    this.bigDefaultContent = bigDefaultContent;
    this.bigDefaultView = bigDefaultView;
    this.bigImageViewHeadsup = bigImageViewHeadsup;
    this.bigImageViewHeadsup2 = bigImageViewHeadsup2;
    this.bigNotification = bigNotification;
    this.bigNotificationContent = bigNotificationContent;
    this.bigNotificationDate = bigNotificationDate;
    this.bigNotificationIcon = bigNotificationIcon;
    this.bigNotificationIcon2 = bigNotificationIcon2;
    this.bigNotificationTitle = bigNotificationTitle;
    this.bigNotificationTitleCenter = bigNotificationTitleCenter;
    this.bigTextHeadsup = bigTextHeadsup;
    this.bigviewBanner = bigviewBanner;
    this.bigviewExpanded = bigviewExpanded;
    this.headsupBanner = headsupBanner;
    this.iconHeadsup = iconHeadsup;
    this.messageHeadsup = messageHeadsup;
    this.notificationBg = notificationBg;
    this.notificationDate = notificationDate;
    this.notificationDownloadContent = notificationDownloadContent;
    this.notificationDownloadContentL = notificationDownloadContentL;
    this.notificationDownloadInfoL = notificationDownloadInfoL;
    this.notificationDownloadL = notificationDownloadL;
    this.notificationDownloadProgressBarL = notificationDownloadProgressBarL;
    this.notificationDownloadProgressbar = notificationDownloadProgressbar;
    this.notificationDownloadTitleL = notificationDownloadTitleL;
    this.notificationHeadsup = notificationHeadsup;
    this.notificationIcon = notificationIcon;
    this.notificationIcon2 = notificationIcon2;
    this.notificationL = notificationL;
    this.notificationLContext = notificationLContext;
    this.notificationLIcon = notificationLIcon;
    this.notificationLLayout = notificationLLayout;
    this.notificationLLine1 = notificationLLine1;
    this.notificationLLine2 = notificationLLine2;
    this.notificationLLine3 = notificationLLine3;
    this.notificationLRightIcon = notificationLRightIcon;
    this.notificationLTime = notificationLTime;
    this.notificationStyle1 = notificationStyle1;
    this.notificationStyle1Content = notificationStyle1Content;
    this.notificationStyle1Title = notificationStyle1Title;
    this.notificationStyle2 = notificationStyle2;
    this.notificationStyle2Title = notificationStyle2Title;
    this.notificationStyle3 = notificationStyle3;
    this.notificationStyle3Content = notificationStyle3Content;
    this.notificationStyle4 = notificationStyle4;
    this.notificationTitleL = notificationTitleL;
    this.rootLayout = rootLayout;
    this.timeHeadsup = timeHeadsup;
    this.titleHeadsup = titleHeadsup;
  }
}
