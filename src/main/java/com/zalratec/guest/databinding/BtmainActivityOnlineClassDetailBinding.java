/*
 * Collects the online class detail screen's views, such as the title bar, course logo and name,
 * two teacher blocks and the lesson list, into typed fields after one walk of the inflated tree.
 * The static table fixes which slot of the mapped array each view id takes, and the constructor
 * casts those slots to match, so the layout, the table and the casts have to change as one.
 * Construction goes through bind, which first checks the root tag, or through DataBindingUtil; no
 * variables or observed fields are bound.
 */
package com.zalratec.guest.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BtmainActivityOnlineClassDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ListView lvLesson;
    /**
     * -1 counts as pending until executeBindings clears it; invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ScrollView lands in slot 0 of the mapped array and is only used here to clear its
     * tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout rlTeacher;
    @NonNull
    public final RelativeLayout rlTeacherSecond;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final SimpleDraweeView sdvCourseLogo;
    @NonNull
    public final SimpleDraweeView sdvTeacherPhoto;
    @NonNull
    public final SimpleDraweeView sdvTeacherSecondPhoto;
    @NonNull
    public final TextView tvCourseDesContent;
    @NonNull
    public final TextView tvCourseKey;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvJoinClass;
    @NonNull
    public final TextView tvLessonKey;
    @NonNull
    public final TextView tvStudentCount;
    @NonNull
    public final TextView tvTeacherDesc;
    @NonNull
    public final TextView tvTeacherKey;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvTeacherSecondDesc;
    @NonNull
    public final TextView tvTeacherSecondKey;
    @NonNull
    public final TextView tvTeacherSecondName;
    @NonNull
    public final TextView tvTeacherSecondTitle;
    @NonNull
    public final TextView tvTeacherTitle;
    @NonNull
    public final TextView tvTitle;

    static {
        // Slots 1 to 23 follow the order the ids are put; for example
        // R.id.sdv_teacher_second_photo takes slot 18, which the constructor casts to
        // SimpleDraweeView for sdvTeacherSecondPhoto.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sdv_course_logo, 4);
        sViewsWithIds.put(R.id.tv_join_class, 5);
        sViewsWithIds.put(R.id.tv_course_name, 6);
        sViewsWithIds.put(R.id.tv_student_count, 7);
        sViewsWithIds.put(R.id.tv_course_key, 8);
        sViewsWithIds.put(R.id.tv_course_des_content, 9);
        sViewsWithIds.put(R.id.rl_teacher, 10);
        sViewsWithIds.put(R.id.tv_teacher_key, 11);
        sViewsWithIds.put(R.id.sdv_teacher_photo, 12);
        sViewsWithIds.put(R.id.tv_teacher_name, 13);
        sViewsWithIds.put(R.id.tv_teacher_title, 14);
        sViewsWithIds.put(R.id.tv_teacher_desc, 15);
        sViewsWithIds.put(R.id.rl_teacher_second, 16);
        sViewsWithIds.put(R.id.tv_teacher_second_key, 17);
        sViewsWithIds.put(R.id.sdv_teacher_second_photo, 18);
        sViewsWithIds.put(R.id.tv_teacher_second_name, 19);
        sViewsWithIds.put(R.id.tv_teacher_second_title, 20);
        sViewsWithIds.put(R.id.tv_teacher_second_desc, 21);
        sViewsWithIds.put(R.id.tv_lesson_key, 22);
        sViewsWithIds.put(R.id.lv_lesson, 23);
    }

    public BtmainActivityOnlineClassDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // No observable fields are declared to the base class, so it tracks none.
        super(bindingComponent, root, 0);
        // The array needs one place more than the top slot: slot 23 (lvLesson) plus one gives 24.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.ivBack = ((ImageView) bindings[2]);
        this.lvLesson = ((ListView) bindings[23]);
        // The layout root must be a ScrollView for this cast to succeed.
        this.mboundView0 = ((ScrollView) bindings[0]);
        // Drops the layout tag that bind checked, once mapping has finished.
        this.mboundView0.setTag(null);
        this.rlTeacher = ((RelativeLayout) bindings[10]);
        this.rlTeacherSecond = ((RelativeLayout) bindings[16]);
        this.rlTitle = ((RelativeLayout) bindings[1]);
        this.sdvCourseLogo = ((SimpleDraweeView) bindings[4]);
        this.sdvTeacherPhoto = ((SimpleDraweeView) bindings[12]);
        this.sdvTeacherSecondPhoto = ((SimpleDraweeView) bindings[18]);
        this.tvCourseDesContent = ((TextView) bindings[9]);
        this.tvCourseKey = ((TextView) bindings[8]);
        this.tvCourseName = ((TextView) bindings[6]);
        this.tvJoinClass = ((TextView) bindings[5]);
        this.tvLessonKey = ((TextView) bindings[22]);
        this.tvStudentCount = ((TextView) bindings[7]);
        this.tvTeacherDesc = ((TextView) bindings[15]);
        this.tvTeacherKey = ((TextView) bindings[11]);
        this.tvTeacherName = ((TextView) bindings[13]);
        this.tvTeacherSecondDesc = ((TextView) bindings[21]);
        this.tvTeacherSecondKey = ((TextView) bindings[17]);
        this.tvTeacherSecondName = ((TextView) bindings[19]);
        this.tvTeacherSecondTitle = ((TextView) bindings[20]);
        this.tvTeacherTitle = ((TextView) bindings[14]);
        this.tvTitle = ((TextView) bindings[3]);
        // Stores this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so executeBindings runs once.
        invalidateAll();
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding bind(@NonNull View view) {
        // The default component may be null when none has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding bind(@NonNull View view,
                                                              @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of this layout with a RuntimeException naming
        // the tag it found.
        if (!"layout/btmain_activity_online_class_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new BtmainActivityOnlineClassDetailBinding(bindingComponent, view);
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment: the returned root is detached until the caller adds it.
        return bind(inflater.inflate(R.layout.btmain_activity_online_class_detail, null, false),
                bindingComponent);
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BtmainActivityOnlineClassDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root,
                                                                 boolean attachToRoot,
                                                                 @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class tied to this layout id.
        return (BtmainActivityOnlineClassDetailBinding) DataBindingUtil.inflate(inflater,
                R.layout.btmain_activity_online_class_detail, root, attachToRoot, bindingComponent);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is scheduled, not run in place.
        requestRebind();
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; only the flag is cleared.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId,
                                    Object object, int fieldId) {
        // No observed field ever reports a change.
        return false;
    }

    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        // No layout variables; every id is refused with false.
        return false;
    }
}
