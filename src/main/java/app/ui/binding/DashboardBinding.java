/*
 * Holds references to every view of R.layout.fragment_dashboard that callers need, with a
 * SwipeRefreshLayout as the root. inflate creates the tree and passes its root to bind, which
 * looks up 34 required children by id in a fixed order. If all are found, it hands them, together
 * with the root, to the constructor. The first id that is not found stops the lookups and is named
 * in a NullPointerException. The fields are final and set once, so the binding reflects the tree
 * as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class DashboardBinding implements ViewBinding {
    /**
     * Returned by getRoot. The same object is also stored in root, because bind casts the same
     * rootView for both.
     */
    public final SwipeRefreshLayout rootView;

    /**
     * Image views come first in both the fields and the lookups. Lookup order decides which
     * missing id gets reported, not which views are required.
     */
    public final ImageView ivDp;

    public final ImageView ivLastMonthCoins;

    public final ImageView ivNumCoins;

    public final ImageView ivProjectedCoins;

    /**
     * Container rows, all looked up by id. Each one must exist in the layout, or bind throws.
     */
    public final LinearLayout layoutCoins;

    public final LinearLayout layoutLive;

    public final LinearLayout layoutRecharge;

    public final LinearLayout layoutSms;

    public final LinearLayout layoutStatsBottom;

    public final LinearLayout layoutStatsTop;

    public final LinearLayout layoutTopView;

    public final LinearLayout llName;

    /**
     * The same SwipeRefreshLayout as rootView, stored under a second name. Callers may use either
     * one interchangeably.
     */
    public final SwipeRefreshLayout root;

    /**
     * Each text view below is required. Removing its id from the layout makes bind throw and name
     * that id.
     */
    public final TextView tvClassesConducted;

    public final TextView tvCoinStatus;

    public final TextView tvCoins;

    public final TextView tvLastMonth;

    public final TextView tvLastMonthCoins;

    public final TextView tvLiveLeft;

    public final TextView tvName;

    public final TextView tvNumBatches;

    public final TextView tvNumCoins;

    public final TextView tvPro;

    public final TextView tvProfile;

    public final TextView tvProjected;

    public final TextView tvProjectedCoins;

    public final TextView tvSignedUpStudents;

    public final TextView tvSignedUpStudentsText;

    public final TextView tvSmsHeader;

    public final TextView tvSmsLeft;

    public final TextView tvSmsSent;

    public final TextView tvStats;

    public final TextView tvTestsConducted;

    public final TextView tvTotalClasses;

    public final TextView tvTotalStudents;

    /**
     * All arguments are positional and many share a type. Swapping two TextView arguments still
     * compiles but binds the wrong view to a field, so the call in bind must keep exactly this
     * order.
     */
    public DashboardBinding(SwipeRefreshLayout rootView, ImageView ivDp,
                            ImageView ivLastMonthCoins, ImageView ivNumCoins,
                            ImageView ivProjectedCoins, LinearLayout layoutCoins,
                            LinearLayout layoutLive, LinearLayout layoutRecharge,
                            LinearLayout layoutSms, LinearLayout layoutStatsBottom,
                            LinearLayout layoutStatsTop, LinearLayout layoutTopView,
                            LinearLayout llName, SwipeRefreshLayout root,
                            TextView tvClassesConducted, TextView tvCoinStatus,
                            TextView tvCoins, TextView tvLastMonth,
                            TextView tvLastMonthCoins, TextView tvLiveLeft,
                            TextView tvName, TextView tvNumBatches,
                            TextView tvNumCoins, TextView tvPro,
                            TextView tvProfile, TextView tvProjected,
                            TextView tvProjectedCoins, TextView tvSignedUpStudents,
                            TextView tvSignedUpStudentsText, TextView tvSmsHeader,
                            TextView tvSmsLeft, TextView tvSmsSent,
                            TextView tvStats, TextView tvTestsConducted,
                            TextView tvTotalClasses, TextView tvTotalStudents) {
        this.rootView = rootView;
        this.ivDp = ivDp;
        this.ivLastMonthCoins = ivLastMonthCoins;
        this.ivNumCoins = ivNumCoins;
        this.ivProjectedCoins = ivProjectedCoins;
        this.layoutCoins = layoutCoins;
        this.layoutLive = layoutLive;
        this.layoutRecharge = layoutRecharge;
        this.layoutSms = layoutSms;
        this.layoutStatsBottom = layoutStatsBottom;
        this.layoutStatsTop = layoutStatsTop;
        this.layoutTopView = layoutTopView;
        this.llName = llName;
        this.root = root;
        this.tvClassesConducted = tvClassesConducted;
        this.tvCoinStatus = tvCoinStatus;
        this.tvCoins = tvCoins;
        this.tvLastMonth = tvLastMonth;
        this.tvLastMonthCoins = tvLastMonthCoins;
        this.tvLiveLeft = tvLiveLeft;
        this.tvName = tvName;
        this.tvNumBatches = tvNumBatches;
        this.tvNumCoins = tvNumCoins;
        this.tvPro = tvPro;
        this.tvProfile = tvProfile;
        this.tvProjected = tvProjected;
        this.tvProjectedCoins = tvProjectedCoins;
        this.tvSignedUpStudents = tvSignedUpStudents;
        this.tvSignedUpStudentsText = tvSignedUpStudentsText;
        this.tvSmsHeader = tvSmsHeader;
        this.tvSmsLeft = tvSmsLeft;
        this.tvSmsSent = tvSmsSent;
        this.tvStats = tvStats;
        this.tvTestsConducted = tvTestsConducted;
        this.tvTotalClasses = tvTotalClasses;
        this.tvTotalStudents = tvTotalStudents;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload exists here, so callers always pass parent and attachToParent.
     * Inflation always uses false for attaching, so the returned root is the layout's own view.
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup casts the found view to its declared class. A view with the right id but a
     * different class throws ClassCastException, not the missing-view exception.
     */
    public static DashboardBinding bind(View rootView) {
        int id;
        // Every lookup stores its id first, so a missing view can be reported by name
        missingId: {
            // Four ImageView lookups start the sequence. If iv_dp is absent, nothing else is
            // checked and the exception names iv_dp.
            id = R.id.iv_dp;
            ImageView ivDp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDp == null) {
                break missingId;
            }

            id = R.id.iv_last_month_coins;
            ImageView ivLastMonthCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLastMonthCoins == null) {
                break missingId;
            }

            id = R.id.iv_num_coins;
            ImageView ivNumCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNumCoins == null) {
                break missingId;
            }

            id = R.id.iv_projected_coins;
            ImageView ivProjectedCoins = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProjectedCoins == null) {
                break missingId;
            }

            // Eight LinearLayout lookups follow, from layout_coins through llName.
            id = R.id.layout_coins;
            LinearLayout layoutCoins = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCoins == null) {
                break missingId;
            }

            id = R.id.layout_live;
            LinearLayout layoutLive = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLive == null) {
                break missingId;
            }

            id = R.id.layout_recharge;
            LinearLayout layoutRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutRecharge == null) {
                break missingId;
            }

            id = R.id.layout_sms;
            LinearLayout layoutSms = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSms == null) {
                break missingId;
            }

            id = R.id.layout_stats_bottom;
            LinearLayout layoutStatsBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStatsBottom == null) {
                break missingId;
            }

            id = R.id.layout_stats_top;
            LinearLayout layoutStatsTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStatsTop == null) {
                break missingId;
            }

            id = R.id.layout_top_view;
            LinearLayout layoutTopView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopView == null) {
                break missingId;
            }

            id = R.id.llName;
            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            // This cast falls between the layout and text lookups. A root that is not a
            // SwipeRefreshLayout throws ClassCastException after the first twelve lookups succeed,
            // before any text view is checked.
            SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;

            // The 22 TextView lookups run in the same order as the constructor's TextView
            // parameters.
            id = R.id.tv_classes_conducted;
            TextView tvClassesConducted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClassesConducted == null) {
                break missingId;
            }

            id = R.id.tv_coin_status;
            TextView tvCoinStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinStatus == null) {
                break missingId;
            }

            id = R.id.tv_coins;
            TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tv_last_month;
            TextView tvLastMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastMonth == null) {
                break missingId;
            }

            id = R.id.tv_last_month_coins;
            TextView tvLastMonthCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLastMonthCoins == null) {
                break missingId;
            }

            id = R.id.tv_live_left;
            TextView tvLiveLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiveLeft == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num_batches;
            TextView tvNumBatches = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumBatches == null) {
                break missingId;
            }

            id = R.id.tv_num_coins;
            TextView tvNumCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNumCoins == null) {
                break missingId;
            }

            id = R.id.tv_pro;
            TextView tvPro = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPro == null) {
                break missingId;
            }

            id = R.id.tv_profile;
            TextView tvProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.tv_projected;
            TextView tvProjected = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProjected == null) {
                break missingId;
            }

            id = R.id.tv_projected_coins;
            TextView tvProjectedCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProjectedCoins == null) {
                break missingId;
            }

            id = R.id.tv_signed_up_students;
            TextView tvSignedUpStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignedUpStudents == null) {
                break missingId;
            }

            id = R.id.tv_signed_up_students_text;
            TextView tvSignedUpStudentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSignedUpStudentsText == null) {
                break missingId;
            }

            id = R.id.tv_sms_header;
            TextView tvSmsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmsHeader == null) {
                break missingId;
            }

            id = R.id.tv_sms_left;
            TextView tvSmsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmsLeft == null) {
                break missingId;
            }

            id = R.id.tv_sms_sent;
            TextView tvSmsSent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSmsSent == null) {
                break missingId;
            }

            id = R.id.tv_stats;
            TextView tvStats = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStats == null) {
                break missingId;
            }

            id = R.id.tv_tests_conducted;
            TextView tvTestsConducted = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestsConducted == null) {
                break missingId;
            }

            id = R.id.tv_total_classes;
            TextView tvTotalClasses = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalClasses == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means all 34 ids were found.
            id = R.id.tv_total_students;
            TextView tvTotalStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalStudents == null) {
                break missingId;
            }

            // rootView is cast again here and passed as the first argument, while root fills its
            // own slot. Both arguments refer to one object.
            return new DashboardBinding((SwipeRefreshLayout) rootView, ivDp, ivLastMonthCoins, ivNumCoins,
                    ivProjectedCoins, layoutCoins, layoutLive, layoutRecharge, layoutSms,
                    layoutStatsBottom, layoutStatsTop, layoutTopView, llName, root, tvClassesConducted,
                    tvCoinStatus, tvCoins, tvLastMonth, tvLastMonthCoins, tvLiveLeft, tvName,
                    tvNumBatches, tvNumCoins, tvPro, tvProfile, tvProjected, tvProjectedCoins,
                    tvSignedUpStudents, tvSignedUpStudentsText, tvSmsHeader, tvSmsLeft, tvSmsSent,
                    tvStats, tvTestsConducted, tvTotalClasses, tvTotalStudents);
        }

        // Reached only by break missingId. id still holds the failed lookup's id, which
        // getResourceName turns into a readable package:type/name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
