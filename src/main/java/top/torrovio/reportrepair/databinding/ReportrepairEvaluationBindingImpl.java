/*
 * Builds the evaluation binding by finding the layout's views once and keeping them in the fields
 * of its parent. Nothing in the layout depends on the view model. Setting it only stores the
 * reference, and executeBindings just clears the dirty flags.
 */
package top.torrovio.reportrepair.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.reportrepair.BR;
import top.torrovio.reportrepair.R;

public class ReportrepairEvaluationBindingImpl extends ReportrepairEvaluationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are the slots of the array mapBindings fills: 1 to 3 for these views and 0
        // for the root. That is why the array size passed below is 4, and why the constructor
        // casts bindings[1] to bindings[3].
        sViewsWithIds.put(R.id.scores, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.submit, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReportrepairEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportrepairEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been checked, and setRootTag then ties the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a bind as needed. Any nonzero value makes hasPendingBindings true until
            // executeBindings sets the flags back to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the EvaluationPage2VM id is accepted. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.EvaluationPage2VM == variableId) {
            setEvaluationPage2VM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvaluationPage2VM(@Nullable top.torrovio.base.viewmodel.BaseViewModel EvaluationPage2VM) {
        this.mEvaluationPage2VM = EvaluationPage2VM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
