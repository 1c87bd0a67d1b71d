/*
 * View model holding one observable list. The constructor sets its value to an empty list, so it
 * starts non-null.
 */
package top.torrovio.borrow.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class BorrowListViewModel extends BaseViewModel
{
    public MutableLiveData<List<Object>> repairEntity = new MutableLiveData<>();

    public BorrowListViewModel()
    {
        repairEntity.setValue(new ArrayList<>());
    }
}
