/*
 * Summarises three message categories (system, require and comment), pairing the newest
 * MessageListEntity.MessageEntity of each with its unread count. Nothing links a message field to
 * its count, so a caller that updates one must update the other itself.
 */
package com.zalratec.btopbase.module;

public class MessageSummaryEntity {

    private MessageListEntity.MessageEntity systemNew ;
    private MessageListEntity.MessageEntity requireNew ;
    private MessageListEntity.MessageEntity commentNew ;
    private int system_unread ;
    private int require_unread ;
    /**
     * The explicit 0 matches the default the other two counts already get, so all three unread
     * counts start at 0. The three newest-message fields start as null.
     */
    private int comment_unread = 0 ;

    public MessageListEntity.MessageEntity getCommentNew() {
        return commentNew;
    }

    public void setCommentNew(MessageListEntity.MessageEntity commentNew) {
        this.commentNew = commentNew;
    }

    public int getComment_unread() {
        return comment_unread;
    }

    public void setComment_unread(int comment_unread) {
        this.comment_unread = comment_unread;
    }

    public MessageListEntity.MessageEntity getRequireNew() {
        return requireNew;
    }

    public void setRequireNew(MessageListEntity.MessageEntity requireNew) {
        this.requireNew = requireNew;
    }

    public int getRequire_unread() {
        return require_unread;
    }

    public void setRequire_unread(int require_unread) {
        this.require_unread = require_unread;
    }

    public MessageListEntity.MessageEntity getSystemNew() {
        return systemNew;
    }

    public void setSystemNew(MessageListEntity.MessageEntity systemNew) {
        this.systemNew = systemNew;
    }

    public int getSystem_unread() {
        return system_unread;
    }

    public void setSystem_unread(int system_unread) {
        this.system_unread = system_unread;
    }
}
