/*
 * Builds the survey_tip_answer binding. mapBindings fills five slots: the root ScrollView at 0 and
 * the four views with ids at 1 to 4, which go to the base fields in that order. The root is kept
 * in a private field of its own, since the base class exposes no root view. The only other state
 * is the dirty flag, set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package top.torrovio.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.torrovio.survey.BR;
import top.torrovio.survey.R;

public class SurveyTipAnswerBindingImpl extends SurveyTipAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor; slot 0 is left for
        // the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.questions, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    /**
     * The root ScrollView; only this class holds a reference to it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public SurveyTipAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SurveyTipAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets the
            // flag to 0.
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
        // Returns false for any other id; a value that is not a BaseViewModel throws
        // ClassCastException.
        if (BR.TipAnswerFragmentVM == variableId) {
            setTipAnswerFragmentVM((top.torrovio.base.viewmodel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTipAnswerFragmentVM(@Nullable top.torrovio.base.viewmodel.BaseViewModel TipAnswerFragmentVM) {
        // Only stores the reference; no dirty flag or rebind follows.
        this.mTipAnswerFragmentVM = TipAnswerFragmentVM;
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
