/*
 * The Builder sets up a full-screen list dialog from a title and either a list of strings or a
 * ListDialogAdapter. create inflates the layout and hides the title when it is empty. It then
 * wires the save button, which reports the adapter's selected positions, and the cancel icon. The
 * dialog cannot be dismissed by back press or by touching outside, so those two buttons are how it
 * closes. Multi-select and preselection settings are stored on the adapter, so setAdapter must
 * come before them.
 */
package com.zalratec.btopbase.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.R;

import java.util.List;

public class ListItemDialog extends Dialog {
    public ListItemDialog(Context context) {
        super(context);
    }

    public ListItemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window size is set after super.onCreate so the dialog fills the screen instead of
        // using the theme's default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static class Builder{
        private Context context;
        private String title;
        private ListDialogAdapter listAdapter;
        private OnDialogClick onDialogClick;

        public Builder(Context context){
            this.context = context;
        }

        /**
         * 显示列表的内容
         * @param dataSting
         * @return
         */
        public Builder setAdapter(List<String> dataSting){
            // Calling either setAdapter after isMultiSelect or setSelectedItems replaces the
            // adapter and drops those earlier settings.
            listAdapter = new ListDialogAdapter(context,dataSting);
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public Builder setTitle(int id){
            this.title = context.getResources().getString(id);
            return this;
        }

        public Builder setAdapter(ListDialogAdapter adapter){
            listAdapter = adapter;
            return this;
        }

        public Builder setOnDialogClick(OnDialogClick click){
            onDialogClick = click;
            return this;
        }

        /**
         *  设置是否是多选项
         * @return
         */
        public Builder isMultiSelect(boolean isMultiSelect){
            // The flag lives on the adapter, so it can only be applied once an adapter exists.
            if(listAdapter == null){
                throw new NullPointerException("this method must be called after setAdapter()");
            }
            listAdapter.setMultiSelect(isMultiSelect);
            return this;
        }
        
        public Builder setSelectedItems(List<Integer> selectedItems){
            if(listAdapter == null){
                throw new NullPointerException("listAdapter can not be null");
            }
            listAdapter.setSelectedItems(selectedItems);
            return this;
        }

        public ListItemDialog create(){
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.btbase_dialog_list_item,null);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ListItemDialog dialog = new ListItemDialog(context,R.style.btbase_list_dialog);
            // With both flags off, only the save and cancel handlers below close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if(TextUtils.isEmpty(title)){
                tvTitle.setVisibility(View.GONE);
            }else{
                tvTitle.setText(title);
            }

            ListView listView = (ListView) view.findViewById(R.id.lv_item);
            // The check runs after the view is inflated but before anything uses the adapter, so a
            // missing setAdapter call fails here.
            if(listAdapter == null){
                throw new NullPointerException("listAdapter can not be null");
            }
            listView.setAdapter(listAdapter);

            TextView tvSave = (TextView) view.findViewById(R.id.tv_save_button);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDialogClick != null){
                        // The callback runs before dismiss, so the adapter's selection is read
                        // while the dialog is still showing.
                        onDialogClick.onConfirmClick(listAdapter.getSelectedItems());
                    }
                    dialog.dismiss();
                }
            });

            ImageView ivCancel = (ImageView) view.findViewById(R.id.iv_cancel_button);
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDialogClick != null){
                        onDialogClick.onCancelClick();
                    }
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);
            return dialog;
        }
    }

   public interface OnDialogClick{
       void onConfirmClick(List<Integer> selectedItems);
       void onCancelClick();
   }

    @Override
    public void dismiss() {
        try{
            // Any exception thrown by the framework's dismiss is caught and logged under the tag
            // "dialog" instead of being passed to the caller.
            super.dismiss();
        } catch (Exception e){
            Log.e("dialog","dismiss: "+e.toString());
        }
    }
}
