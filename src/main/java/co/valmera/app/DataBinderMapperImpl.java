package co.valmera.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BundleHeaderBinding;
import app.ui.binding.BundleRecommendationBinding;
import app.ui.binding.ItemLiveclassPeopleBinding;
import app.ui.binding.ItemPollOptionBindingImpl;
import app.ui.binding.LanguageListBinding;
import app.ui.binding.LocaleBinding;
import app.ui.binding.ParticipantHandRaiseItemBinding;
import app.ui.binding.PlayerViewBinding;
import app.ui.binding.PollOptionResultBinding;
import app.ui.binding.SingleTextBindingImpl;

/**
 * The app's data-binding mapper (what the data-binding compiler generates): the binding class of
 * each data-binding layout, found by layout id and checked against the root's
 * {@code layout/<name>_0} tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.item_inline_video) {
            if ("layout/item_inline_video_0".equals(tag)) {
                return new PlayerViewBinding(component, view);
            }
        } else if (layoutId == R.layout.item_language) {
            if ("layout/item_language_0".equals(tag)) {
                return new LocaleBinding(component, view);
            }
        } else if (layoutId == R.layout.language_list) {
            if ("layout/language_list_0".equals(tag)) {
                return new LanguageListBinding(component, view);
            }
        } else if (layoutId == R.layout.item_recommend_course) {
            if ("layout/item_recommend_course_0".equals(tag)) {
                return new BundleRecommendationBinding(component, view);
            }
        } else if (layoutId == R.layout.item_header_bundle_layout) {
            if ("layout/item_header_bundle_layout_0".equals(tag)) {
                return new BundleHeaderBinding(component, view);
            }
        } else if (layoutId == R.layout.item_section_layout) {
            if ("layout/item_section_layout_0".equals(tag)) {
                return new SingleTextBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_poll_option) {
            if ("layout/item_poll_option_0".equals(tag)) {
                return new ItemPollOptionBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.item_poll_option_result) {
            if ("layout/item_poll_option_result_0".equals(tag)) {
                return new PollOptionResultBinding(component, view);
            }
        } else if (layoutId == R.layout.item_hms_liveclass_people_layout) {
            if ("layout/item_hms_liveclass_people_layout_0".equals(tag)) {
                return new ParticipantHandRaiseItemBinding(component, view);
            }
        } else if (layoutId == R.layout.item_liveclass_people_layout) {
            if ("layout/item_liveclass_people_layout_0".equals(tag)) {
                return new ItemLiveclassPeopleBinding(component, view);
            }
        } else if (layoutId == R.layout.fragment_hms_chat) {
            if ("layout/fragment_hms_chat_0".equals(tag)) {
                return new app.ui.binding.ChatBinding(component, view);
            }
        } else if (layoutId == R.layout.message_panel) {
            if ("layout/message_panel_0".equals(tag)) {
                return new app.ui.binding.ChatInputBinding2(component, view);
            }
        } else if (layoutId == R.layout.message_blocked_panel) {
            if ("layout/message_blocked_panel_0".equals(tag)) {
                return new app.ui.binding.MessageBlockedPanelBinding(component, view);
            }
        } else if (layoutId == R.layout.include_got_it_layout) {
            if ("layout/include_got_it_layout_0".equals(tag)) {
                return new app.ui.binding.GotItBinding(component, view);
            }
        } else if (layoutId == R.layout.live_session) {
            if ("layout/live_session_0".equals(tag)) {
                return new app.ui.binding.LiveSessionBinding(component, view);
            }
        } else if (layoutId == R.layout.rv_chat_layout) {
            if ("layout/rv_chat_layout_0".equals(tag)) {
                return new app.ui.binding.MessageGroupItemBinding(component, view);
            }
        } else if (layoutId == R.layout.item_message_received) {
            if ("layout/item_message_received_0".equals(tag)) {
                return new app.ui.binding.CommentItemBinding(component, view);
            }
        } else if (layoutId == R.layout.item_message_sent) {
            if ("layout/item_message_sent_0".equals(tag)) {
                return new app.ui.binding.ItemMessageSentBinding(component, view);
            }
        } else if (layoutId == R.layout.item_raised_hand) {
            if ("layout/item_raised_hand_0".equals(tag)) {
                return new app.ui.binding.ItemRaisedHandBinding(component, view);
            }
        } else if (layoutId == R.layout.hms_room_fragment) {
            if ("layout/hms_room_fragment_0".equals(tag)) {
                return new app.ui.binding.LivePersonTabsBinding(component, view);
            }
        } else {
            return null;
        }
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_inline_video_0".equals(tag)) {
            return R.layout.item_inline_video;
        }
        if ("layout/item_language_0".equals(tag)) {
            return R.layout.item_language;
        }
        if ("layout/language_list_0".equals(tag)) {
            return R.layout.language_list;
        }
        if ("layout/item_recommend_course_0".equals(tag)) {
            return R.layout.item_recommend_course;
        }
        if ("layout/item_header_bundle_layout_0".equals(tag)) {
            return R.layout.item_header_bundle_layout;
        }
        if ("layout/item_section_layout_0".equals(tag)) {
            return R.layout.item_section_layout;
        }
        if ("layout/item_poll_option_0".equals(tag)) {
            return R.layout.item_poll_option;
        }
        if ("layout/item_poll_option_result_0".equals(tag)) {
            return R.layout.item_poll_option_result;
        }
        if ("layout/item_hms_liveclass_people_layout_0".equals(tag)) {
            return R.layout.item_hms_liveclass_people_layout;
        }
        if ("layout/item_liveclass_people_layout_0".equals(tag)) {
            return R.layout.item_liveclass_people_layout;
        }
        if ("layout/fragment_hms_chat_0".equals(tag)) {
            return R.layout.fragment_hms_chat;
        }
        if ("layout/message_panel_0".equals(tag)) {
            return R.layout.message_panel;
        }
        if ("layout/message_blocked_panel_0".equals(tag)) {
            return R.layout.message_blocked_panel;
        }
        if ("layout/include_got_it_layout_0".equals(tag)) {
            return R.layout.include_got_it_layout;
        }
        if ("layout/live_session_0".equals(tag)) {
            return R.layout.live_session;
        }
        if ("layout/rv_chat_layout_0".equals(tag)) {
            return R.layout.rv_chat_layout;
        }
        if ("layout/item_message_received_0".equals(tag)) {
            return R.layout.item_message_received;
        }
        if ("layout/item_message_sent_0".equals(tag)) {
            return R.layout.item_message_sent;
        }
        if ("layout/item_raised_hand_0".equals(tag)) {
            return R.layout.item_raised_hand;
        }
        if ("layout/hms_room_fragment_0".equals(tag)) {
            return R.layout.hms_room_fragment;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
