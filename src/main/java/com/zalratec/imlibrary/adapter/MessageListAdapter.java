/*
 * Keeps a capped, in-memory list of chat room messages and shows each one as a row with a sender
 * name and a message text in a RecyclerView. Messages come in through addMessage, either directly
 * or through addMessageList. addMessage drops every message until setChatRoomInfo has supplied a
 * room, and after that it keeps only messages whose session id matches that room's id. Member join
 * and exit notifications fire the UpdateMember callback, and exit notifications are never stored.
 * onBindViewHolder picks the colors and text for a row by message kind, and every change to the
 * list calls notifyDataSetChanged, so all rows are rebound.
 */
package com.zalratec.imlibrary.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.imlibrary.R;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private Context context;

    /**
     * Held oldest first. addMessage removes the oldest entry before it adds a new one, so the list
     * never grows past MAX_MESSAGE_COUNT.
     */
    private ArrayList<IMMessage> messages;

    /**
     * Once 200 messages are stored, each new one pushes out index 0, so the count stays at 200.
     */
    private final int MAX_MESSAGE_COUNT = 200;

    /**
     * Used twice: incoming messages are filtered by its room id, and binding compares senders
     * against its creator to style the host's name.
     */
    private ChatRoomInfo chatRoomInfo;

    /**
     * The row colors are read once in the constructor, so binding does not look up resources for
     * every row.
     */
    private final int WHITE;

    private final int GREEN;

    private final int YELLOW;

    private final int RED;

    /**
     * Called from addMessage with no null check, so a non-null callback is needed once member
     * notifications can arrive.
     */
    private UpdateMember update;

    /**
     * Restarted by addMessage each time a message is accepted.
     */
    private CountDownTimer timer = new CountDownTimer(10000,1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Notified whenever a member-in or member-exit notification for the current room reaches
     * addMessage.
     */
    public interface UpdateMember {

        void memberCountUpdate();
    }

    public MessageListAdapter(Context context, UpdateMember update){

        this.context = context;

        messages = new ArrayList<>();

        Resources resources = context.getResources();

        WHITE = resources.getColor(R.color.white);

        GREEN = resources.getColor(R.color.btbase_color_main);

        YELLOW = resources.getColor(R.color.btbase_color_light_yellow);

        RED = resources.getColor(R.color.btbase_color_error);

        this.update = update;
    }

    /**
     * Call this before adding messages. Replacing the room does not filter or clear the messages
     * already stored.
     */
    public void setChatRoomInfo(ChatRoomInfo chatRoomInfo){

        this.chatRoomInfo = chatRoomInfo;
    }

    public void cleanMessage(){

        if(messages != null){

            messages.clear();

            notifyDataSetChanged();
        }
    }

    /**
     * Applies the room filter, fires the member callback, then appends the message under the cap
     * and redraws.
     */
    public void addMessage(IMMessage message){

        if(messages == null){

            messages = new ArrayList<>();
        }

        // With no room set, every message is discarded.
        if(chatRoomInfo != null){

            // An empty session id is rejected before the comparison with the room id.
            if(!TextUtils.isEmpty(message.getSessionId()) && message.getSessionId().equals(chatRoomInfo.getRoomId())){

                if(message.getMsgType().equals(MsgTypeEnum.notification)){

                    // The cast assumes that notification messages carry a
                    // ChatRoomNotificationAttachment; any other attachment type would throw
                    // ClassCastException.
                    NotificationType notificationType = ((ChatRoomNotificationAttachment)message.getAttachment()).getType();

                    if(notificationType.equals(NotificationType.ChatRoomMemberIn) || notificationType.equals(NotificationType.ChatRoomMemberExit)){

                        if(message instanceof ChatRoomMessage) {

                            update.memberCountUpdate();
                        }
                    }

                    // Exit notifications stop here after the callback has fired, so they never
                    // reach the list, the timer or a redraw.
                    if(notificationType.equals(NotificationType.ChatRoomMemberExit)){

                        return;
                    }
                }

                // Removing index 0 from an ArrayList shifts the remaining elements down. With 200
                // stored, the oldest is dropped and the new one lands at index 199.
                if(messages.size() >= MAX_MESSAGE_COUNT){

                    messages.remove(0);
                    messages.add(message);

                }else{

                    messages.add(message);
                }

                // Calling cancel before start restarts the 10-second countdown from its full
                // length.
                timer.cancel();
                timer.start();

                notifyDataSetChanged();
            }
        }
    }

    /**
     * Each message goes through addMessage, so the same filter and cap apply to it. A null or
     * empty list does nothing.
     */
    public void addMessageList(List<ChatRoomMessage> msgList){

        if(msgList != null && !msgList.isEmpty()){

            for (int i = 0; i < msgList.size(); i++) {

                addMessage(msgList.get(i));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.activity_live_message_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Recycled holders keep their old colors, so both views are reset to white below before
        // the message is styled.
        IMMessage message = messages.get(position);

        holder.tvUserName.setTextColor(WHITE);
        holder.tvMessage.setTextColor(WHITE);

        if(message instanceof ChatRoomMessage){

            ChatRoomMessage chat = (ChatRoomMessage)message;

            MsgTypeEnum msgType = message.getMsgType();

            if(msgType.equals(MsgTypeEnum.text)){

                ChatRoomMessageExtension extension = chat.getChatRoomMessageExtension();

                String nick = extension.getSenderNick();

                String id = chat.getFromAccount();

                // The room is always set here, because addMessage stores nothing until
                // setChatRoomInfo has been called.
                if(id.equals(chatRoomInfo.getCreator())){

                    nick += "(主播)";

                    holder.tvUserName.setTextColor(GREEN);

                }else{

                    holder.tvUserName.setTextColor(YELLOW);
                }

                String msgContent = chat.getContent();

                holder.tvMessage.setText(msgContent);

                holder.tvUserName.setText(nick + " : ");

            }else if(msgType.equals(MsgTypeEnum.notification)){

                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment)chat.getAttachment();

                NotificationType notificationType = attachment.getType();

                String nick = attachment.getOperatorNick();

                // Only member-in notifications set the name text. For every notification the body
                // is blanked.
                if(notificationType.equals(NotificationType.ChatRoomMemberIn)){

                    holder.tvUserName.setText(String.format(context.getResources().getString(R.string.chat_room_in), nick));

                    holder.tvUserName.setTextColor(RED);
                }

                holder.tvMessage.setText("");
            }

        }else{

            // Messages that are not ChatRoomMessage instances use the sender nick, or the guest
            // string when the nick is empty.
            String nick = message.getFromNick();

            MsgTypeEnum msgType = message.getMsgType();

            if(TextUtils.isEmpty(nick)){

                nick = context.getResources().getString(R.string.live_msg_guest);
            }

            // A name equal to the chat_room_self string is shown in the main color; all other
            // names stay white.
            if(nick.equals(context.getResources().getString(R.string.chat_room_self))){

                holder.tvUserName.setTextColor(GREEN);
            }

            String msgContent = message.getContent();

            holder.tvUserName.setText(nick + " : ");

            holder.tvMessage.setText(msgContent);
        }
    }

    @Override
    public int getItemCount() {

        return messages == null ? 0 : messages.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        public View root;

        public TextView tvUserName;

        public TextView tvMessage;

        public ViewHolder(View itemView) {

            super(itemView);

            root = itemView;

            tvUserName = (TextView)itemView.findViewById(R.id.tv_user_name);

            tvMessage = (TextView)itemView.findViewById(R.id.tv_message);
        }
    }
}
