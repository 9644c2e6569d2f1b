/*
 * Adapts a list of chat objects into rows for an Android list view of a conversation. setMessages
 * sorts the items by timestamp and keeps them in the adapter's own list, which getCount, getItem
 * and getView read. getItemViewType groups the exact classes into four row kinds, so a recycled
 * row always comes back with the holder type that getView expects. getView builds or reuses a row,
 * then resets and fills its views from the shared merged theme, and looks up the agent for
 * incoming bubbles through getAgent. notifyNewVisibleRange reports the rows on screen to the
 * registered callbacks.
 */
package com.jalverex.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalverex.sdk.R;
import com.jalverex.sdk.JalverexUtils;
import com.jalverex.sdk.internal.view.CustomNetworkImageView;
import com.jalverex.sdk.internal.view.RoundedNetworkImageView;
import com.jalverex.sdk.internal.view.JalverexBaloonDrawable;
import com.jalverex.sdk.internal.view.JalverexIconFont;
import com.jalverex.sdk.model.JalverexIsTypingMessage;
import com.jalverex.sdk.model.JalverexTheme;
import com.jalverex.sdk.model.bot.JalverexBotContentMessage;
import com.jalverex.sdk.model.bot.JalverexBotMessage;
import com.jalverex.sdk.model.bot.adapters.BotContentMessageAdapter;
import com.jalverex.sdk.model.cellholders.ChatAttachmentHolder;
import com.jalverex.sdk.model.cellholders.ChatBotContentHolder;
import com.jalverex.sdk.model.cellholders.ChatMessageHolder;
import com.jalverex.sdk.model.cellholders.ChatStatusHolder;
import com.jalverex.sdk.model.chat.JalverexAgent;
import com.jalverex.sdk.model.chat.JalverexAttachment;
import com.jalverex.sdk.model.chat.JalverexChatInfoMessage;
import com.jalverex.sdk.model.chat.JalverexChatObject;
import com.jalverex.sdk.model.chat.JalverexMessage;
import com.jalverex.sdk.model.chat.JalverexPresence;
import com.jalverex.sdk.othersource.JalverexLinearSnapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Adapter implementation for the listview used by the chat activity.
 */
@SuppressWarnings("ConstantConditions")
public class JalverexChatAdapter
    extends ArrayAdapter<JalverexChatObject> {

    /**
     * Kept for inflating rows and building layout managers in getView.
     */
    private Context context;

    /**
     * Emptied on every setMessages call, so its contents never outlive one message list.
     */
    private HashSet<String> alreadyNotifiedForDisplay = new HashSet<>();

    /**
     * Fetched lazily on the first getView call and then reused for every row.
     */
    private LayoutInflater inflater;

    /**
     * The list that every accessor reads; setMessages replaces it with a new sorted list, so it is
     * not the list handed to the superclass.
     */
    private List<JalverexChatObject> messages;

    /**
     * Null until setAdapterCallbacks is called; notifyNewVisibleRange checks for null before each
     * call.
     */
    private JalverexChatAdapterCallbacks adapterCallbacks;

    /**
     * Sorts in place into ascending time order, with typing indicators and info messages pushed to
     * the end; for example, a message at 10:05, a typing item and a message at 10:01 come out as
     * 10:01, 10:05, typing.
     */
    public static void sortMessages(List<JalverexChatObject> messages) {
        try {
            Collections.sort(messages, (left, right) -> {
                Date leftTimestamp = left.timestamp;
                Date rightTimestamp = right.timestamp;

                // A typing or info item on the left always reports greater, so it is placed after
                // whatever it is compared with, whatever its timestamp.
                if (left instanceof JalverexIsTypingMessage
                    || left instanceof JalverexChatInfoMessage) {
                    return 1;
                }

                if (right instanceof JalverexIsTypingMessage
                    || right instanceof JalverexChatInfoMessage) {
                    return -1;
                }
                // This logs which operand has no timestamp, naming the object. A missing
                // timestamp is ordered before any present one.
                if (leftTimestamp == null
                    || rightTimestamp == null) {
                    String operand = leftTimestamp == null ? "left" : "right";
                    operand += " operand is null ";
                    operand += leftTimestamp == null ? left : right;
                    JalverexLog.VELog("ERROR WHILE SORTING, " + operand);
                    // The == test is true only when both are null, which gives 0; otherwise the
                    // null side sorts first, so a null left with a set right returns -1.
                    return leftTimestamp == rightTimestamp ? 0 : (leftTimestamp == null ? -1 : 1);
                }

                // Both timestamps are set here, so Date order decides, earliest first.
                return leftTimestamp.compareTo(rightTimestamp);
            });
        } catch (Exception ignore) {
            // On failure the items are left unsorted
        }
    }

    /**
     * Instantiate a new JalverexChatAdapter having the passed parameters.
     */
    public JalverexChatAdapter(Context context, int resource, int textViewResourceId,
        List<JalverexChatObject> messagesArr) {
        // The superclass receives the caller's list, but getCount and getItem are overridden to
        // read the field that setMessages fills instead.
        super(context, resource, textViewResourceId, messagesArr);

        this.context = context;
        // this.messages is still null here, so the clear in setMessages is skipped on this first
        // call.
        this.setMessages(messagesArr);
    }

    @Override
    public int getCount() {
        // Counts the sorted list, not the list passed to the superclass.
        return this.messages.size();
    }

    @Override
    public JalverexChatObject getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is resorted or replaced.
        return position;
    }

    /**
     * Sets the JalverexChatAdapterCallbacks object that receives the callbacks exposed by the JalverexChatAdapter.
     */
    public void setAdapterCallbacks(JalverexChatAdapterCallbacks adapterCallbacks) {
        this.adapterCallbacks = adapterCallbacks;
    }

    /**
     * Set the messages that the JalverexChatAdapter will show to the user. The messages are sorted and those
     * already present are skipped.
     */
    public void setMessages(List<JalverexChatObject> arrMessages) {
        // Clearing empties the list object the adapter held until now; a new list takes its place
        // further down.
        if (this.messages != null) {
            this.messages.clear();
        }
        ArrayList<JalverexChatObject> newMessages = new ArrayList<>();
        // Each incoming item is kept only if JalverexChatStorageManager.isAlreadyThere does not
        // find it in the adapter's current list.
        for (int i = 0; i < arrMessages.size(); i++) {
            JalverexChatObject obj = arrMessages.get(i);
            if (!JalverexChatStorageManager
                .isAlreadyThere((ArrayList) this.messages, obj)) {
                newMessages.add(obj);
            }
        }

        // Sorting runs before the list is published, so getView never sees the unsorted order.
        sortMessages(newMessages);
        if (this.alreadyNotifiedForDisplay != null) {
            this.alreadyNotifiedForDisplay.clear();
        }
        this.messages = newMessages;
        JalverexLog.VDLog("adapter setMessages " + this.messages.size());
        // Tells the attached list view to rebind every visible row against the new list.
        this.notifyDataSetChanged();
    }

    // Notifies the callbacks of every element displayed in the given range.
    // A bot content message is reported as the message it belongs to.
    void notifyNewVisibleRange(final int start, final int end) {
        // The loop runs inside a block handed to JalverexUtils.dispatch_async, so callbacks are
        // not made inline with the caller.
        JalverexUtils.dispatch_async(() -> {
            // Both ends are inclusive; for start 3 and end 5, positions 3, 4 and 5 are reported.
            for (int i = start; i <= end; i++) {
                // Skips positions past the end of the list, which can occur if the list shrank
                // after the range was computed.
                if (i < messages.size()) {
                    try {
                        JalverexChatObject msg = messages.get(i);
                        // Position 0 has no previous row, so a bot content item there is reported
                        // as itself.
                        if (i > 0) {
                            if (msg instanceof JalverexBotContentMessage) {
                                try {
                                    JalverexChatObject prevMsg = messages.get(i - 1);
                                    // Strips the content suffix from the element id; if what is
                                    // left matches the previous row's id, that previous row is the
                                    // message this content came from.
                                    String id = msg.elementID
                                        .replace(JalverexBotMessage.CONTENT_MESSAGE_SUFFIX, "");
                                    if (prevMsg.elementID.equalsIgnoreCase(id)) {
                                        msg = prevMsg;
                                    }
                                } catch (Exception ignore) {
                                }

                            }
                        }
                        if (adapterCallbacks != null) {
                            // Any exception for one position is swallowed, so the remaining
                            // positions in the range are still reported.
                            adapterCallbacks.didDisplayElement(msg);
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }

    /**
     * Retrieves the agent that is online at a specific time from the messages array. Returns null if Contact doesn't
     * exist or if it doesn't contain an agent.
     */
    public JalverexAgent getAgent(Date date) {
        // With no date there is nothing to compare presences against, and no contact lookup is
        // made either.
        if (date == null) {
            return null;
        }
        // Check presences to know who's online
        JalverexAgent agentToReturn = null;
        int count = this.messages.size();
        // Walks from the end of the sorted list, so the newest presence is checked first; with
        // ONLINE presences at 10:00 and 10:30 and a date of 10:20, the 10:30 one fails before(),
        // and the 10:00 agent is returned.
        for (int i = count - 1; i >= 0; i--) {
            JalverexChatObject obj = this.messages.get(i);
            if (obj instanceof JalverexPresence) {
                JalverexPresence p = (JalverexPresence) obj;
                // Only ONLINE presences count, and before() is strict, so a presence at exactly
                // the given time is not used.
                if (p.type == JalverexPresence.ONLINE && p.timestamp.before(date)) {
                    return p.agent;
                }
            }
        }
        //get the agent from the contact
        if (JalverexAPIManager.manager().contact() != null) {
            agentToReturn = JalverexAPIManager.manager().contact().getAgent();
        }
        return agentToReturn;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches exact classes, so a subclass of any of these types falls through to type 0.
        Class _objClass = this.getItem(position).getClass();
        if (_objClass == JalverexMessage.class || _objClass == JalverexIsTypingMessage.class) {
            // Plain and typing messages share type 1 because both use the chat cell layout and a
            // ChatMessageHolder.
            return 1;
        } else if (_objClass == JalverexAttachment.class) {
            return 2;
        } else if (_objClass == JalverexBotContentMessage.class) {
            return 3;
        }
        // Type 0 covers presences and info messages, which use the status cell layout.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values returned above, 0 to 3, or recycled
        // rows may be handed to the wrong kind of item.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        JalverexChatObject obj = this.getItem(position);
        ChatMessageHolder viewHolderMsg = null;
        ChatStatusHolder viewHolderStatus = null;
        ChatAttachmentHolder viewHolderAttachment = null;
        ChatBotContentHolder viewHolderBotContent = null;
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // Read once per call and used to pick the API level 16 setBackground over the older
        // setBackgroundDrawable.
        int androidVersion = JalverexUtils.getAndroidVersion();
        // A new row is inflated and its child views are cached in a holder set as the row's tag,
        // so later binds skip findViewById.
        if (rowView == null) {
            if (obj.getClass() == JalverexMessage.class || obj.getClass() == JalverexIsTypingMessage.class) {
                // Inflate the layout if the view is null, and attach a ChatMessageHolder to it
                rowView = this.inflater.inflate(R.layout.jalverex_chat_cell, null);
                viewHolderMsg = new ChatMessageHolder();
                viewHolderMsg.baloonTextView = (TextView) rowView.findViewById(R.id.baloonTextView);
                viewHolderMsg.avatarView = (RoundedNetworkImageView) rowView
                    .findViewById(R.id.avatarView);
                viewHolderMsg.defaultAvatarView = (TextView) rowView
                    .findViewById(R.id.defaultAvatarView);
                viewHolderMsg.receipts = (ImageView) rowView
                    .findViewById(R.id.baloonReceipts);
                rowView.setTag(viewHolderMsg);
            } else if (obj.getClass() == JalverexAttachment.class) {
                // Inflate the layout if the view is null, and attach a ChatAttachmentHolder to it
                rowView = this.inflater.inflate(R.layout.jalverex_chat_attachment_cell, null);
                viewHolderAttachment = new ChatAttachmentHolder();
                viewHolderAttachment.avatarView = (RoundedNetworkImageView) rowView
                    .findViewById(R.id.avatarView);
                viewHolderAttachment.defaultAvatarView = (TextView) rowView
                    .findViewById(R.id.defaultAvatarView);
                viewHolderAttachment.attachmentView = (CustomNetworkImageView) rowView
                    .findViewById(R.id.attachmentView);
                viewHolderAttachment.attachmentViewContainer = (RelativeLayout) rowView
                    .findViewById(R.id.attachmentViewContainer);
                viewHolderAttachment.attachmentTxtViewRetry = (TextView) rowView
                    .findViewById(R.id.buttonAttachmentRetry);
                viewHolderAttachment.attachmentProgressBar = (ProgressBar) rowView
                    .findViewById(R.id.attachmentProgress);
                viewHolderAttachment.attachmentTextView = (TextView) rowView
                    .findViewById(R.id.attachmentTextView);
                viewHolderAttachment.receipts = (ImageView) rowView
                    .findViewById(R.id.baloonReceipts);
                rowView.setTag(viewHolderAttachment);
            } else if (obj.getClass() == JalverexBotContentMessage.class) {
                // Inflate the layout if the view is null, and attach a ChatBotContentHolder to it
                rowView = this.inflater.inflate(R.layout.jalverex_chat_bot_content_cell, null);
                viewHolderBotContent = new ChatBotContentHolder();
                viewHolderBotContent.recyclerView = (JalverexRecyclerView) rowView
                    .findViewById(R.id.botContentCellRecyclerView);
                // Fixed size lets the recycler view skip re-measuring itself when its adapter
                // contents change.
                viewHolderBotContent.recyclerView.setHasFixedSize(true);

                viewHolderBotContent.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Sets 5-unit margins on all four sides of each item in the horizontal list.
                viewHolderBotContent.recyclerView.setItemMargins(5, 5, 5, 5);

                JalverexLinearSnapHelper snapHelper = new JalverexLinearSnapHelper();
                // Snapping makes the horizontal list settle on an item after a fling.
                snapHelper.attachToRecyclerView(viewHolderBotContent.recyclerView);

                View leftArrow = rowView.findViewById(R.id.bot_content_left_arrow);
                View rightArrow = rowView.findViewById(R.id.bot_content_right_arrow);
                // The left and right arrow views are handed to the recycler view to act as scroll
                // indicators.
                viewHolderBotContent.recyclerView.setArrowIndicators(leftArrow, rightArrow);

                rowView.setTag(viewHolderBotContent);
            } else if (obj.getClass() == JalverexPresence.class
                || obj.getClass() == JalverexChatInfoMessage.class) {
                rowView = this.inflater.inflate(R.layout.jalverex_chat_status_cell, null);
                viewHolderStatus = new ChatStatusHolder();
                viewHolderStatus.statusTextView = (TextView) rowView.findViewById(R.id.statusTextView);
                viewHolderStatus.circle = rowView.findViewById(R.id.statusCircleView);
                rowView.setTag(viewHolderStatus);
            }
        } else if (obj.getClass() == JalverexMessage.class || obj.getClass() == JalverexIsTypingMessage.class) {
            // Reuse the inflated layout and get the ViewHolder from the View itself
            viewHolderMsg = (ChatMessageHolder) rowView.getTag();
        } else if (obj.getClass() == JalverexAttachment.class) {
            viewHolderAttachment = (ChatAttachmentHolder) rowView.getTag();
        } else if (obj.getClass() == JalverexBotContentMessage.class) {
            viewHolderBotContent = (ChatBotContentHolder) rowView.getTag();
        } else if (obj.getClass() == JalverexPresence.class
            || obj.getClass() == JalverexChatInfoMessage.class) {
            viewHolderStatus = (ChatStatusHolder) rowView.getTag();
        }

        // Following this, based on the type of the JalverexChatObject, use the lightweight
        // ViewHolder to change the necessary attributes on the layout and display the cell.
        // Please consider that it's possible that the View displayed was previously occupied
        // by a message of a different type, so any changes to the way the view is shown
        // should be reverted.
        if (obj.getClass() == JalverexMessage.class || obj.getClass() == JalverexIsTypingMessage.class) {
            // Typing messages are cast to JalverexMessage here as well. This works only while
            // JalverexIsTypingMessage is a JalverexMessage; otherwise the cast throws
            // ClassCastException.
            JalverexMessage msg = (JalverexMessage) obj;
            // Only incoming bubbles use the agent, for the avatar, but it is looked up for
            // outgoing ones too.
            JalverexAgent agent = this.getAgent(msg.timestamp);
            TextView textView = viewHolderMsg.baloonTextView;
            RoundedNetworkImageView avatarView = viewHolderMsg.avatarView;
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) textView
                .getLayoutParams();
            int balloonRule = 0;
            TextView defaultAvatar = viewHolderMsg.defaultAvatarView;

            textView.setText(msg.messageText);
            // Size and typeface are set on every bind because a recycled cell may have been set up
            // for a typing item with the icon font.
            textView.setTextSize(18);
            if (obj.getClass() == JalverexMessage.class){
                textView.setTypeface(Typeface.SANS_SERIF);
            } else {
                // Typing items are drawn with the icon font at size 18 instead of the sans-serif
                // face.
                JalverexIconFont.setupTextView(textView, 18);
            }

            // Marks web addresses and email addresses in the text as tappable links.
            Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

            Pattern urlPattern =
                Pattern.compile("[a-z]+://[^ \\n]*");
            // A second pass links any lowercase scheme followed by :// up to the next space or
            // newline; the empty scheme prefix keeps the matched text as the link target
            // unchanged.
            Linkify.addLinks(textView, urlPattern, "");

            //set cell layout
            if (msg.isOutgoing) { // Mine messages
                avatarView.setVisibility(View.GONE);
                defaultAvatar.setVisibility(View.GONE);
                // Outgoing bubbles pass 2 to JalverexBaloonDrawable, incoming ones keep 0.
                balloonRule = 2;
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Outgoing bubbles hug the right edge: 80 on the left and 4 on the right, the
                // mirror of the incoming margins.
                relativeLayoutParams.leftMargin = 80;
                relativeLayoutParams.rightMargin = 4;
                // status receipt
                ImageView receipts = viewHolderMsg.receipts;
                if (receipts != null) {
                    // Receipts start hidden and are shown only when the theme enables them and
                    // resources can be loaded.
                    receipts.setVisibility(View.GONE);
                    if (JalverexTheme.isEnabled(JalverexTheme.getMergedTheme().showReceiptsOnChatBubble)) {
                        Resources resources = JalverexUtils.getResources();
                        if (resources != null) {
                            boolean isRead = msg.isRead();
                            // Received and unread shows tick_received; read shows tick_read when
                            // read receipts are enabled, otherwise tick_received; anything else
                            // shows tick_sent.
                            Drawable statusImage =
                                msg.isReceived() && !isRead ? resources.getDrawable(R.drawable.tick_received) : isRead
                                    ? (JalverexTheme.isEnabled(JalverexTheme.getMergedTheme().showReadReceiptOnChatBubble)
                                    ? resources.getDrawable(R.drawable.tick_read)
                                    : resources.getDrawable(R.drawable.tick_received)) : resources
                                    .getDrawable(R.drawable.tick_sent);
                            receipts.setImageDrawable(statusImage);
                            receipts.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Passing 0 removes the right-align rule that a recycled outgoing bubble may have
                // left on these layout parameters.
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                // A real avatar image needs both an agent and a URL; otherwise the icon-font
                // placeholder is shown instead.
                if (agent != null && agent.getAvatarURL() != null) {
                    avatarView.setVisibility(View.VISIBLE);
                    defaultAvatar.setVisibility(View.GONE);
                    avatarView.setImageUrl(agent.getAvatarURL(),
                        JalverexAPIManager.manager().getNetworkImageLoader());
                } else {
                    defaultAvatar.setText(JalverexIconFont.JalverexFontValues.IconAgent);
                    defaultAvatar.setTextColor(
                        JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBackgroundColor));
                    // The placeholder is an agent icon at size 40, drawn in the chat background
                    // color over a rounded dark fill.
                    JalverexIconFont.setupTextView(defaultAvatar, 40);

                    GradientDrawable gradient = new GradientDrawable();
                    // A 40 dp corner radius rounds the placeholder's background.
                    gradient.setCornerRadius(JalverexUtils.getPixelFromDPI(40));
                    gradient.setColor(Color.parseColor("#34495E"));
                    defaultAvatar.setBackground(gradient);

                    defaultAvatar.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                }
                relativeLayoutParams.leftMargin = 4;
                relativeLayoutParams.rightMargin = 80;
                // status receipt
                ImageView receipts = viewHolderMsg.receipts;
                if (receipts != null) {
                    // Incoming bubbles never show receipts, so the view is hidden in case a
                    // recycled outgoing row left it visible.
                    receipts.setVisibility(View.GONE);
                }
            }
            // Reassigned after editing so the changed rule and margins take effect.
            textView.setLayoutParams(relativeLayoutParams);

            // A new bubble drawable is built on every bind, using the side chosen above and the
            // theme's corner radius.
            JalverexBaloonDrawable baloonDrw = new JalverexBaloonDrawable(balloonRule, 9, 4);
            baloonDrw.setCornerRadius(JalverexTheme.getMergedTheme().chatBubbleCornerRadius);
            // Outgoing and incoming bubbles each take their fill, text and link colors from the
            // matching theme entries.
            if (msg.isOutgoing) {
                baloonDrw.setColor(
                    JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleOutgoingColor));
                textView.setTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleOutgoingTextColor));
                textView.setLinkTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleOutgoingTextColor));
            } else {
                baloonDrw.setColor(
                    JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleIncomingColor));
                textView.setTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleIncomingTextColor));
                textView.setLinkTextColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleIncomingTextColor));
            }
            if (androidVersion >= 16) {
                textView.setBackground(baloonDrw);
            } else {
                textView.setBackgroundDrawable(baloonDrw);
            }
        } else if (obj.getClass() == JalverexAttachment.class) {
            JalverexAttachment attachment = (JalverexAttachment) obj;
            JalverexAgent agent = this.getAgent(attachment.timestamp);
            CustomNetworkImageView attachmentView = viewHolderAttachment.attachmentView;
            RelativeLayout attachmentViewContainer = viewHolderAttachment.attachmentViewContainer;
            RoundedNetworkImageView avatarView = viewHolderAttachment.avatarView;
            ProgressBar attachmentProgress = viewHolderAttachment.attachmentProgressBar;
            // Progress and retry views are hidden first, then shown again only for the statuses
            // that need them, so a recycled row does not keep a stale state.
            attachmentProgress.setVisibility(View.GONE);
            TextView buttonAttachmentRetry = viewHolderAttachment.attachmentTxtViewRetry;
            buttonAttachmentRetry.setVisibility(View.GONE);
            // Sets up the retry view as an alert icon at size 20 in the theme's red with a white
            // glyph.
            JalverexIconFont
                .setupTextView(buttonAttachmentRetry, 20, JalverexTheme.jalverexRed(),
                    JalverexIconFont.JalverexFontValues.IconAlert, true, Color.WHITE);
            buttonAttachmentRetry.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) attachmentViewContainer
                .getLayoutParams();
            TextView defaultAvatar = viewHolderAttachment.defaultAvatarView;
            int balloonRule = 0;

            // Default state
            attachmentView.setVisibility(View.VISIBLE);
            // Resets the image view to the default attachment picture with a null URL, full
            // opacity and a clear background before the status and type checks below.
            attachmentView.setDefaultImageResId(R.drawable.vvc_default_attachment);
            attachmentView.setImageUrl(null, JalverexAPIManager.manager().getNetworkImageLoader());
            attachmentView.setCropToPadding(true);
            attachmentView.setAlpha(1.0f);
            attachmentView.setBackgroundColor(Color.TRANSPARENT);
            // Upload in progress
            if (attachment.attachmentStatus == 1) {
                attachmentProgress.setVisibility(View.VISIBLE);
                attachmentView.setAlpha(0.5f);
            }
            // Retry state
            if (attachment.attachmentStatus == 2) {
                buttonAttachmentRetry.setVisibility(View.VISIBLE);
                attachmentView.setAlpha(0.5f);
            }
            // Thumbnail
            if (attachment.attachmentType == 1) {
                attachmentView.setBackgroundColor(Color.WHITE);
                attachmentView.setImageUrl(attachment.url,
                    JalverexAPIManager.manager().getNetworkImageLoader());
            }
            TextView attachmentTextView = viewHolderAttachment.attachmentTextView;
            // The description is preferred over the file name; when both are null the text is
            // cleared so a recycled row shows nothing.
            String text = attachment.description != null ? attachment.description : attachment.filename;
            if (text != null) {
                attachmentTextView.setText(text);
                attachmentTextView.setTextSize(18);
                attachmentTextView.setTypeface(Typeface.SANS_SERIF);
                if (attachment.isOutgoing) {
                    attachmentTextView.setTextColor(
                        JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleOutgoingTextColor));
                } else {
                    attachmentTextView.setTextColor(
                        JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleIncomingTextColor));
                }
            } else {
                attachmentTextView.setText("");
            }

            // Outgoing and incoming attachments follow the same layout rules as message bubbles:
            // right-aligned with receipts, or left with an avatar.
            if (attachment.isOutgoing) {
                avatarView.setVisibility(View.GONE);
                defaultAvatar.setVisibility(View.GONE);
                balloonRule = 2;
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeLayoutParams.leftMargin = 80;
                relativeLayoutParams.rightMargin = 4;
                // status receipt
                ImageView receipts = viewHolderAttachment.receipts;
                if (receipts != null) {
                    receipts.setVisibility(View.GONE);
                    if (JalverexTheme.isEnabled(JalverexTheme.getMergedTheme().showReceiptsOnChatBubble)) {
                        Resources resources = JalverexUtils.getResources();
                        if (resources != null) {
                            boolean isRead = attachment.isRead();
                            // Same choice as for messages: received and unread gives
                            // tick_received, read gives tick_read only if read receipts are
                            // enabled, otherwise tick_sent.
                            Drawable statusImage =
                                attachment.isReceived() && !isRead ? resources.getDrawable(R.drawable.tick_received)
                                    : isRead
                                        ? (JalverexTheme
                                        .isEnabled(JalverexTheme.getMergedTheme().showReadReceiptOnChatBubble)
                                        ? resources.getDrawable(R.drawable.tick_read)
                                        : resources.getDrawable(R.drawable.tick_received)) : resources
                                        .getDrawable(R.drawable.tick_sent);

                            receipts.setImageDrawable(statusImage);
                            receipts.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Clears any right-align rule left by a recycled outgoing row.
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                if (agent != null && agent.getAvatarURL() != null) {
                    avatarView.setVisibility(View.VISIBLE);
                    defaultAvatar.setVisibility(View.GONE);
                    avatarView.setImageUrl(agent.getAvatarURL(),
                        JalverexAPIManager.manager().getNetworkImageLoader());
                } else {
                    defaultAvatar.setText(JalverexIconFont.JalverexFontValues.IconAgent);
                    defaultAvatar.setTextColor(
                        JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBackgroundColor));
                    JalverexIconFont.setupTextView(defaultAvatar, 40);

                    GradientDrawable gradient = new GradientDrawable();
                    gradient.setCornerRadius(JalverexUtils.getPixelFromDPI(40));
                    gradient.setColor(Color.parseColor("#34495E"));
                    defaultAvatar.setBackground(gradient);

                    defaultAvatar.setVisibility(View.VISIBLE);
                    avatarView.setVisibility(View.GONE);
                }
                relativeLayoutParams.leftMargin = 4;
                relativeLayoutParams.rightMargin = 80;
                // status receipt
                ImageView receipts = viewHolderAttachment.receipts;
                if (receipts != null) {
                    receipts.setVisibility(View.GONE);
                }
            }
            // The bubble drawable and margins apply to the container, not to the image itself.
            attachmentViewContainer.setLayoutParams(relativeLayoutParams);
            JalverexBaloonDrawable baloonDrw = new JalverexBaloonDrawable(balloonRule, 9, 4);
            baloonDrw.setCornerRadius(JalverexTheme.getMergedTheme().chatBubbleCornerRadius);
            if (attachment.isOutgoing) {
                baloonDrw
                    .setColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleOutgoingColor));
            } else {
                baloonDrw
                    .setColor(JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatBubbleIncomingColor));
            }
            if (androidVersion >= 16) {
                attachmentViewContainer.setBackground(baloonDrw);
            } else {
                attachmentViewContainer.setBackgroundDrawable(baloonDrw);
            }
        } else if (obj.getClass() == JalverexBotContentMessage.class) {
            JalverexBotContentMessage _obj = (JalverexBotContentMessage) obj;
            JalverexRecyclerView recyclerView = viewHolderBotContent.recyclerView;

            // A new adapter and layout manager are made on every bind, so a reused row shows only
            // this item's content.
            recyclerView.setAdapter(new BotContentMessageAdapter(_obj));
            // The layout manager is given the row's measured width and the item's content list.
            recyclerView.setLayoutManager(
                new JalverexRecyclerLinearLayoutManager(context, rowView.getMeasuredWidth(),
                    _obj.getContent()));
        } else if (obj.getClass() == JalverexPresence.class
            || obj.getClass() == JalverexChatInfoMessage.class) {
            // The three localized strings are fetched on every bind of a status row.
            String agent_who_online = JalverexLocalizationManager.manager().getLocalizedString("agent_online");
            String agent_who_gone = JalverexLocalizationManager.manager().getLocalizedString("agent_offline");
            String agent_name_string = JalverexLocalizationManager.manager().getLocalizedString("agent");
            TextView statusText = viewHolderStatus.statusTextView;
            View statusCircle = viewHolderStatus.circle;
            JalverexPresence presence = null;
            JalverexChatInfoMessage infoMessage = null;
            String string = "";
            JalverexAgent agent = null;

            // Only presences carry an agent; info messages leave agent null.
            if (obj.getClass() == JalverexPresence.class) {
                presence = (JalverexPresence) obj;
                agent = presence.agent;
            } else {
                infoMessage = (JalverexChatInfoMessage) obj;
            }

            if (obj.getClass() == JalverexPresence.class) {
                statusText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                // Starts with the online circle; a GONE presence swaps it for the offline one.
                Drawable statusCircleDrawable = JalverexCore.getContext().getResources()
                    .getDrawable(R.drawable.jalverex_chat_online_circle);

                // If presence is gone, override agent with the one from the contact
                if (presence.type == JalverexPresence.GONE) {
                    // A GONE presence names the contact's agent, or no agent when there is no
                    // contact, rather than the agent stored on the presence.
                    if (JalverexCore.getContact() != null) {
                        agent = JalverexCore.getContact().getAgent();
                    } else {
                        agent = null;
                    }
                    string = agent_who_gone;
                    statusCircleDrawable = JalverexCore.getContext().getResources()
                        .getDrawable(R.drawable.jalverex_chat_offline_circle);
                } else {
                    string = agent_who_online;
                }

                // Apply logic for string
                if (agent != null) {// if agent not exist for some reason display the
                    // defaults
                    String name = agent.name;
                    if (name == null) {
                        name = "";
                    }
                    // Builds the line as the localized agent word, the name and the status word,
                    // separated by spaces; a null name leaves two spaces between them.
                    string = agent_name_string + " " + name + " " + string;
                } else {
                    // With no agent the name is left out: agent word, a space, then the status
                    // word.
                    string = agent_name_string + " " + string;
                }

                // Apply logic for circle indicator
                if (androidVersion >= 16) {
                    statusCircle.setBackground(statusCircleDrawable);
                } else {
                    statusCircle.setBackgroundDrawable(statusCircleDrawable);
                }
                statusCircle.setVisibility(View.VISIBLE);

                statusText.setText(string);
                // This overrides the gravity set at the start of the presence branch, so the text
                // ends up left-aligned only.
                statusText.setGravity(Gravity.LEFT);
                statusText.setBackgroundColor(Color.TRANSPARENT);
                statusText.setTypeface(Typeface.SANS_SERIF);
                statusText.setTextSize(18);
                statusText.setTextColor(
                    JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatStatusTextColor));
            } else {
                string = infoMessage.messageText;
                // Info messages hide the status circle and center their text; presences show the
                // circle and align left.
                statusCircle.setVisibility(View.GONE);
                statusText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                statusText.setTextSize(18);
                statusText.setText(string);
                statusText.setBackgroundColor(Color.TRANSPARENT);
                statusText.setGravity(Gravity.CENTER);
                statusText.setTextColor(
                    JalverexTheme.parseColorString(JalverexTheme.getMergedTheme().chatStatusTextColor));
            }
        }
        // The row is returned with its holder still in its tag for reuse by later calls.
        return rowView;
    }

    /**
     * Interface that defines the callbacks exposed by the JalverexChatAdapter.
     */
    public interface JalverexChatAdapterCallbacks {

        /**
         * Called with the element at each position in a range passed to notifyNewVisibleRange, or
         * for bot content, with the message it belongs to.
         */
        void didDisplayElement(JalverexChatObject object);
    }
}
