/*
 * Collects 42 child views of a bottom sheet and holds them as final fields beside the root
 * LinearLayout. Many ids come in an unsuffixed set plus Type2 and Type3 sets. A binding is built
 * only through bind, called directly or after inflate. bind resolves every id in a fixed order
 * and, only when all are found, passes them in that same order to the constructor. The first id
 * that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException, so a layout lacking any one of these views cannot be bound at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code shareability_bottom_sheet} layout. */
public final class ShareabilityBottomSheetBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * bgImage, bgImageType2 and bgImageType3 form one of several parallel sets keyed by suffix. This
   * class sets no content or visibility on any view, so any choice of which set is shown is made
   * outside it.
   */
  @NonNull public final ImageView bgImage;

  @NonNull public final ImageView bgImageType2;

  @NonNull public final ImageView bgImageType3;

  /**
   * Lookups start at the root, not at these containers, so a view is found wherever it sits below
   * the root. If an id appeared twice, the first match found is the one bound.
   */
  @NonNull public final ConstraintLayout clTemplateType1;

  @NonNull public final ConstraintLayout clTemplateType2;

  @NonNull public final ConstraintLayout clTemplateType3;

  @NonNull public final LinearLayout cta1;

  @NonNull public final LinearLayout cta2;

  @NonNull public final LinearLayout cta3;

  @NonNull public final CardView cvContent;

  @NonNull public final ImageView frontImage;

  @NonNull public final ImageView frontImageType2;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivDownloadIcon;

  @NonNull public final ImageView ivLogo;

  @NonNull public final ImageView ivLogoType2;

  @NonNull public final ImageView ivLogoType3;

  @NonNull public final ImageView ivMainContentImage;

  @NonNull public final ImageView ivShare;

  @NonNull public final ImageView ivWhatsAppIcon;

  /**
   * Achieved number, footer title and footer subtitle each come as unsuffixed, Type2 and Type3
   * fields, giving three views per role that bind looks up separately.
   */
  @NonNull public final TextView tvAchievedNumber;

  @NonNull public final TextView tvAchievedNumberType2;

  @NonNull public final TextView tvAchievedNumberType3;

  @NonNull public final TextView tvCaptionType3;

  @NonNull public final TextView tvDescription;

  @NonNull public final TextView tvDownload;

  @NonNull public final TextView tvFooterSubtitle;

  @NonNull public final TextView tvFooterSubtitleType2;

  @NonNull public final TextView tvFooterSubtitleType3;

  @NonNull public final TextView tvFooterTitle;

  @NonNull public final TextView tvFooterTitleType2;

  @NonNull public final TextView tvFooterTitleType3;

  @NonNull public final TextView tvHighlightCaption1Type3;

  @NonNull public final TextView tvHighlightCaption2Type3;

  @NonNull public final TextView tvHighlightText1;

  @NonNull public final TextView tvHighlightText1Type2;

  @NonNull public final TextView tvHighlightText1Type3;

  @NonNull public final TextView tvHighlightText2Type3;

  @NonNull public final TextView tvHighlightText3Type3;

  @NonNull public final TextView tvShare;

  @NonNull public final TextView tvTitle;

  @NonNull public final TextView tvWhatsApp;

  public ShareabilityBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgImage,
      @NonNull ImageView bgImageType2,
      @NonNull ImageView bgImageType3,
      @NonNull ConstraintLayout clTemplateType1,
      @NonNull ConstraintLayout clTemplateType2,
      @NonNull ConstraintLayout clTemplateType3,
      @NonNull LinearLayout cta1,
      @NonNull LinearLayout cta2,
      @NonNull LinearLayout cta3,
      @NonNull CardView cvContent,
      @NonNull ImageView frontImage,
      @NonNull ImageView frontImageType2,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivDownloadIcon,
      @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoType2,
      @NonNull ImageView ivLogoType3,
      @NonNull ImageView ivMainContentImage,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivWhatsAppIcon,
      @NonNull TextView tvAchievedNumber,
      @NonNull TextView tvAchievedNumberType2,
      @NonNull TextView tvAchievedNumberType3,
      @NonNull TextView tvCaptionType3,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDownload,
      @NonNull TextView tvFooterSubtitle,
      @NonNull TextView tvFooterSubtitleType2,
      @NonNull TextView tvFooterSubtitleType3,
      @NonNull TextView tvFooterTitle,
      @NonNull TextView tvFooterTitleType2,
      @NonNull TextView tvFooterTitleType3,
      @NonNull TextView tvHighlightCaption1Type3,
      @NonNull TextView tvHighlightCaption2Type3,
      @NonNull TextView tvHighlightText1,
      @NonNull TextView tvHighlightText1Type2,
      @NonNull TextView tvHighlightText1Type3,
      @NonNull TextView tvHighlightText2Type3,
      @NonNull TextView tvHighlightText3Type3,
      @NonNull TextView tvShare,
      @NonNull TextView tvTitle,
      @NonNull TextView tvWhatsApp) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.bgImageType2 = bgImageType2;
    this.bgImageType3 = bgImageType3;
    this.clTemplateType1 = clTemplateType1;
    this.clTemplateType2 = clTemplateType2;
    this.clTemplateType3 = clTemplateType3;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.cvContent = cvContent;
    this.frontImage = frontImage;
    this.frontImageType2 = frontImageType2;
    this.ivClose = ivClose;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivLogo = ivLogo;
    this.ivLogoType2 = ivLogoType2;
    this.ivLogoType3 = ivLogoType3;
    this.ivMainContentImage = ivMainContentImage;
    this.ivShare = ivShare;
    this.ivWhatsAppIcon = ivWhatsAppIcon;
    this.tvAchievedNumber = tvAchievedNumber;
    this.tvAchievedNumberType2 = tvAchievedNumberType2;
    this.tvAchievedNumberType3 = tvAchievedNumberType3;
    this.tvCaptionType3 = tvCaptionType3;
    this.tvDescription = tvDescription;
    this.tvDownload = tvDownload;
    this.tvFooterSubtitle = tvFooterSubtitle;
    this.tvFooterSubtitleType2 = tvFooterSubtitleType2;
    this.tvFooterSubtitleType3 = tvFooterSubtitleType3;
    this.tvFooterTitle = tvFooterTitle;
    this.tvFooterTitleType2 = tvFooterTitleType2;
    this.tvFooterTitleType3 = tvFooterTitleType3;
    this.tvHighlightCaption1Type3 = tvHighlightCaption1Type3;
    this.tvHighlightCaption2Type3 = tvHighlightCaption2Type3;
    this.tvHighlightText1 = tvHighlightText1;
    this.tvHighlightText1Type2 = tvHighlightText1Type2;
    this.tvHighlightText1Type3 = tvHighlightText1Type3;
    this.tvHighlightText2Type3 = tvHighlightText2Type3;
    this.tvHighlightText3Type3 = tvHighlightText3Type3;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWhatsApp = tvWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout itself; ViewBinding declares getRoot as returning View, and the
    // narrower type is allowed as a covariant override.
    return rootView;
  }

  @NonNull
  public static ShareabilityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareabilityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses the parent only to build layout params and
    // returns the new layout's root rather than the parent, which is the view bind needs. The add
    // happens below instead. So when attachToParent is true, the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.shareability_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareabilityBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in sequence. A break exits it with id holding the id that
    // failed, and only a full pass returns from inside. Example: if cta2 were absent, cta1 would
    // be found and id would then be set to R.id.cta2. That lookup would return null, and control
    // would jump past the block with that id, so views later in the list are never searched.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById returns null for an absent id instead of throwing, which is what lets
      // each step test for null and break. Its result type is inferred from the variable, so a
      // view of another class under this id fails with ClassCastException on this line rather than
      // yielding null.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.bg_image_type2;
      ImageView bgImageType2 = ViewBindings.findChildViewById(rootView, id);
      if (bgImageType2 == null) {
        break missingId;
      }

      id = R.id.bg_image_type3;
      ImageView bgImageType3 = ViewBindings.findChildViewById(rootView, id);
      if (bgImageType3 == null) {
        break missingId;
      }

      // The containers are resolved from the root like the leaf views, and no later lookup uses
      // them as its starting point.
      id = R.id.cl_template_type1;
      ConstraintLayout clTemplateType1 = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateType1 == null) {
        break missingId;
      }

      id = R.id.cl_template_type2;
      ConstraintLayout clTemplateType2 = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateType2 == null) {
        break missingId;
      }

      id = R.id.cl_template_type3;
      ConstraintLayout clTemplateType3 = ViewBindings.findChildViewById(rootView, id);
      if (clTemplateType3 == null) {
        break missingId;
      }

      // cta1 to cta3 are typed as LinearLayout here, so the layout must declare them as
      // LinearLayout or a subclass for the assignment cast to pass.
      id = R.id.cta1;
      LinearLayout cta1 = ViewBindings.findChildViewById(rootView, id);
      if (cta1 == null) {
        break missingId;
      }

      id = R.id.cta2;
      LinearLayout cta2 = ViewBindings.findChildViewById(rootView, id);
      if (cta2 == null) {
        break missingId;
      }

      id = R.id.cta3;
      LinearLayout cta3 = ViewBindings.findChildViewById(rootView, id);
      if (cta3 == null) {
        break missingId;
      }

      // cvContent must be an androidx CardView or a subclass of it.
      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.front_image;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.front_image_type2;
      ImageView frontImageType2 = ViewBindings.findChildViewById(rootView, id);
      if (frontImageType2 == null) {
        break missingId;
      }

      // ivClose, like the other image controls, is only exposed; this class sets no listener or
      // content on it.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download_icon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_type2;
      ImageView ivLogoType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoType2 == null) {
        break missingId;
      }

      id = R.id.iv_logo_type3;
      ImageView ivLogoType3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoType3 == null) {
        break missingId;
      }

      id = R.id.iv_main_content_image;
      ImageView ivMainContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainContentImage == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_whats_app_icon;
      ImageView ivWhatsAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsAppIcon == null) {
        break missingId;
      }

      // From here on every lookup is a TextView; any TextView subclass, such as a Button, under
      // these ids still satisfies the cast.
      id = R.id.tv_achieved_number;
      TextView tvAchievedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedNumber == null) {
        break missingId;
      }

      id = R.id.tv_achieved_number_type2;
      TextView tvAchievedNumberType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedNumberType2 == null) {
        break missingId;
      }

      id = R.id.tv_achieved_number_type3;
      TextView tvAchievedNumberType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievedNumberType3 == null) {
        break missingId;
      }

      id = R.id.tv_caption_type3;
      TextView tvCaptionType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionType3 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_footer_subtitle;
      TextView tvFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_footer_subtitle_type2;
      TextView tvFooterSubtitleType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitleType2 == null) {
        break missingId;
      }

      id = R.id.tv_footer_subtitle_type3;
      TextView tvFooterSubtitleType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitleType3 == null) {
        break missingId;
      }

      id = R.id.tv_footer_title;
      TextView tvFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitle == null) {
        break missingId;
      }

      id = R.id.tv_footer_title_type2;
      TextView tvFooterTitleType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitleType2 == null) {
        break missingId;
      }

      id = R.id.tv_footer_title_type3;
      TextView tvFooterTitleType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTitleType3 == null) {
        break missingId;
      }

      // Only the Type3 set has caption fields and second and third highlight fields, so the three
      // sets are not the same shape. Code that treats them in parallel has to allow for the extra
      // Type3 views.
      id = R.id.tv_highlight_caption1_type3;
      TextView tvHighlightCaption1Type3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightCaption1Type3 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_caption2_type3;
      TextView tvHighlightCaption2Type3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightCaption2Type3 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_text1;
      TextView tvHighlightText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText1 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_text1_type2;
      TextView tvHighlightText1Type2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText1Type2 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_text1_type3;
      TextView tvHighlightText1Type3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText1Type3 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_text2_type3;
      TextView tvHighlightText2Type3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText2Type3 == null) {
        break missingId;
      }

      id = R.id.tv_highlight_text3_type3;
      TextView tvHighlightText3Type3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightText3Type3 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 42 ids resolved.
      id = R.id.tv_whats_app;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast runs only after
      // every child lookup has succeeded, and it throws ClassCastException if the top view of the
      // inflated layout is not a LinearLayout.
      return new ShareabilityBottomSheetBinding((LinearLayout) rootView,
          bgImage,
          bgImageType2,
          bgImageType3,
          clTemplateType1,
          clTemplateType2,
          clTemplateType3,
          cta1,
          cta2,
          cta3,
          cvContent,
          frontImage,
          frontImageType2,
          ivClose,
          ivDownloadIcon,
          ivLogo,
          ivLogoType2,
          ivLogoType3,
          ivMainContentImage,
          ivShare,
          ivWhatsAppIcon,
          tvAchievedNumber,
          tvAchievedNumberType2,
          tvAchievedNumberType3,
          tvCaptionType3,
          tvDescription,
          tvDownload,
          tvFooterSubtitle,
          tvFooterSubtitleType2,
          tvFooterSubtitleType3,
          tvFooterTitle,
          tvFooterTitleType2,
          tvFooterTitleType3,
          tvHighlightCaption1Type3,
          tvHighlightCaption2Type3,
          tvHighlightText1,
          tvHighlightText1Type2,
          tvHighlightText1Type3,
          tvHighlightText2Type3,
          tvHighlightText3Type3,
          tvShare,
          tvTitle,
          tvWhatsApp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // needs the id to exist in the root's resources, which holds for the R constants used above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a binding returned by bind never holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
