/*
 * Keeps the login screen's phone and password fields in step with LoginViewModule's userName and
 * password LiveData. Setting a model or a LiveData change sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock, moves the LiveData
 * observers to the current model, and writes only the fields whose bits are set. Typing runs the
 * other way, through text watchers installed on the first pass.
 */
package top.torrovio.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import top.torrovio.feature.BR;
import top.torrovio.feature.R;

/**
 * Binds phone to login.userName and password to login.password both ways: each LiveData writes
 * its field, and each text change is written back through the field's InverseBindingListener.
 */
public class FeatureActivityLoginBindingImpl extends FeatureActivityLoginBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound fields (tags binding_1, binding_2); these follow them.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are indexes into the bindings array that mapBindings fills, and the
        // constructor reads these views back at the same indexes.
        sViewsWithIds.put(R.id.login_btn, 3);
        sViewsWithIds.put(R.id.switch_mode, 4);
        sViewsWithIds.put(R.id.agree_checkbox, 5);
        sViewsWithIds.put(R.id.agreement, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads mLogin when the text changes, so nothing is written before setLogin, after
        // setLogin(null), or when the model's password LiveData is null.
        @Override
        public void onChange() {
            // Inverse of login.password.getValue()
            //         is login.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;
            if (login != null && login.password != null) {
                login.password.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the password listener: the current phone text goes into login.userName only when a
     * model and its userName LiveData both exist.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.userName.getValue()
            //         is login.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;
            if (login != null && login.userName != null) {
                login.userName.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FeatureActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root at 0, the two tagged fields at 1 and 2,
        // and the four id'd views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FeatureActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is login.userName, 1 is login.password.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags that located these views leaves them free, and setRootTag then records
        // this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 0x8, the only pass that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every section of
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // Any other variable id leaves the binding unchanged and returns false.
        if (BR.login == variableId) {
            setLogin((top.torrovio.feature.login.viewmodel.LoginViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable top.torrovio.feature.login.viewmodel.LoginViewModule Login) {
        // The field is stored before the flag is set; notifyPropertyChanged reports BR.login to
        // observers of this binding, and requestRebind defers the view updates to executeBindings.
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change comes with BR._all and sets the dirty bit of its slot.
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2, the bits that the masks in executeBindings
            // test.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one model, even if setLogin runs meanwhile.
        top.torrovio.feature.login.viewmodel.LoginViewModule login = mLogin;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginUserName = null;
        java.lang.String loginUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginPassword = null;
        java.lang.String loginPasswordGetValue = null;

        // Each section's mask is its own bit plus 0xc: a new view model (0x4) or invalidateAll
        // (0x8) re-reads both fields.
        if ((dirtyFlags & 0xdL) != 0) {

                if (login != null) {
                    // read login.userName
                    loginUserName = login.userName;
                }
                // Runs even when loginUserName is null, so a replaced or cleared model stops
                // driving the phone field.
                updateLiveDataRegistration(0, loginUserName);

                if (loginUserName != null) {
                    // read login.userName.getValue()
                    loginUserNameGetValue = loginUserName.getValue();
                }
        }
        // For example, flag 0x2 alone (password changed) matches 0xe but not 0xd, so only the
        // password is re-read and written.
        if ((dirtyFlags & 0xeL) != 0) {

                if (login != null) {
                    // read login.password
                    loginPassword = login.password;
                }
                updateLiveDataRegistration(1, loginPassword);

                if (loginPassword != null) {
                    // read login.password.getValue()
                    loginPasswordGetValue = loginPassword.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already equals
            // the value, so text that came from typing is not written back over itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginPasswordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The text watchers are set once; they feed the inverse listeners above.

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or a LiveData with no value leaves the value null, which clears the
            // phone field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, loginUserNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login.userName
        flag 1 (0x2L): login.password
        flag 2 (0x4L): login
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
