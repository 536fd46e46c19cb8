/*
 * Shared base for fixture screens that step through dates. A date picker returns a Calendar
 * through onActivityResult, and getStartDate and getEndDate turn currentDate into a query range.
 * CalendarCallback takes a list of millisecond timestamps from the server and hands it to
 * onDataLoaded, which moves currentDate to the nearest entry after or before it and reloads page 1
 * through loadDataFromUrl. currentDate must be set before the date helpers or onDataLoaded run,
 * since each of them reads it without a null check.
 */
package com.obmemex.nowsports.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.obmemex.nowsports.Constants;
import com.obmemex.nowsports.base.BaseFragment;
import com.obmemex.nowsports.util.HttpClient;
import com.obmemex.nowsports.util.RecyclerViewFactory;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 賽程：底下包含選定日期區域的共同容器
 */
public abstract class AbsFixtureFragment extends BaseFragment implements RecyclerViewFactory.AdapterFactory {
    private static final String TAG = "AbsFixtureFragment";
    /**
     * The date picker must reply with this request code, RESULT_OK and non-null data for the new
     * date to be taken.
     */
    public static final int DIALOG_FRAGMENT = 8126;

    public Calendar currentDate;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "-96 , onActivityResult :"+requestCode);
        if (requestCode == DIALOG_FRAGMENT && Activity.RESULT_OK == resultCode && data != null) {
            currentDate = (Calendar) data.getSerializableExtra("com.obmemex.nowsports.DATE");
            loadDataFromUrl(1);
        }
    }

    public String getStartDate(int page){
        Calendar cl = (Calendar) currentDate.clone();
        // A negative page moves the start back two months, so a currentDate in month 5 gives a
        // start in month 3; page 0 or higher keeps currentDate's own day.
        if(page<0){
            cl.add(Calendar.MONTH,-2);
        }
        return Constants.SDF_SIMPLE.format(cl.getTime());
    }

    public String getEndDate(int page){
        Calendar cl = (Calendar) currentDate.clone();
        // A positive page pushes the end two months forward, so with getStartDate a page of 0
        // yields a range of a single day.
        if(page>0){
            cl.add(Calendar.MONTH,2);
        }
        return Constants.SDF_SIMPLE.format(cl.getTime());
    }

    public HttpClient.fromList<Long> CalendarCallback(final int day){
        return new HttpClient.fromList<Long>(Long.class){
            @Override
            public void onSuccess(List<Long> list) {
                AbsFixtureFragment.this.onDataLoaded(list, day);
            }
        };
    }

    public void onDataLoaded(List<Long> list, int day){
        if(list!=null){
            long next = 0;
             // When day is above 0, the list is scanned from its start for the first value later
             // than currentDate. Otherwise it is scanned from its end for the last value earlier
             // than currentDate. Finding the nearest date this way relies on the list being in
             // ascending order.
             test: if (day>0){
                for(Long calendar:list){
                    if(calendar>currentDate.getTimeInMillis()){
                        next = calendar;
                        break test;
                    }
                }
            }else {
                 int mi = list.size();
                 while (mi>0){
                     Long l =list.get(mi-1);
                     mi--;
                     if(l<currentDate.getTimeInMillis()){
                         next = l;
                         break test;
                     }
                 }
            }
            // next stays 0 when no entry qualifies, and in that case a toast is shown instead of a
            // reload.
            if(next>0){
                currentDate.setTimeInMillis(next);
                loadDataFromUrl(1);
            }else {
                Toast.makeText(getContext(), "沒有相關資料", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
