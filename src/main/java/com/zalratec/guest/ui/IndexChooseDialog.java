/*
 * Wraps a single-choice ListItemDialog that lets the user pick home-page content from the given
 * list of names. Either button saves the choice through SPHelper.saveIndex and passes that same
 * list to the ReSort callback. Cancel, or a confirm with nothing picked, saves and reports an
 * empty list.
 */
package com.zalratec.guest.ui;

import android.content.Context;

import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.ListItemDialog;

import java.util.ArrayList;
import java.util.List;

public class IndexChooseDialog {

    private ListItemDialog dialog;

    public IndexChooseDialog(Context context, final ArrayList<String> list, final ReSort reSort){
        dialog = new ListItemDialog.Builder(context)
                .setAdapter(list)
                .isMultiSelect(false)
                .setTitle("请选择您感兴趣的首页内容")
                .setOnDialogClick(new ListItemDialog.OnDialogClick() {
                    @Override
                    public void onCancelClick() {
                        SPHelper.saveIndex(new ArrayList<>());
                        reSort.reSort(new ArrayList<>());
                    }

                    @Override
                    public void onConfirmClick(List<Integer> selectedItems) {
                        if (selectedItems == null || selectedItems.isEmpty()) {
                            SPHelper.saveIndex(new ArrayList<>());
                            reSort.reSort(new ArrayList<>());
                        } else {
                            final List<String> strs = new ArrayList<>();
                            for (int i = 0; i < selectedItems.size(); i++) {
                                strs.add(list.get(selectedItems.get(i)));
                            }
                            SPHelper.saveIndex(strs);
                            reSort.reSort(strs);
                        }
                    }
                })
                .create();
    }

    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * Once hidden, the dialog reference is dropped, so a later show() does nothing and a new
     * IndexChooseDialog is needed.
     */
    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
            dialog = null;
        }
    }

    /**
     * Receives the saved list of chosen names, or an empty list on cancel or an empty confirm.
     */
    public interface ReSort{
        void reSort(List<String> strs);
    }

}
