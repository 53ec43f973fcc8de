/*
 * Shows one serial and reacts to taps on it. onCreate wires the four tap targets, then either
 * draws the serial passed in the intent or fetches it by id and draws it once it arrives.
 * showSerial fills the header, stamps and saves the serial, and starts two independent requests:
 * the star state, which lands in showStar, and the car list, which lands in showAutos. The starred
 * flag is shared between showStar and toggleStar. Every tap goes through onClick, which does
 * nothing until serial is set.
 */
package com.miui.media.auto.android.pickauto.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.entity.Auto;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.entity.Engine;
import com.miui.media.android.core.entity.ItemStarModel;
import com.miui.media.android.core.entity.KeyPairGroup;
import com.miui.media.android.core.entity.KeyValuePair;
import com.miui.media.android.core.entity.YearEngineList;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.ResultSubscriber;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.auto.AutoListActivity;
import com.miui.media.auto.android.pickauto.data.AutoApi;
import com.miui.media.auto.android.pickauto.gallery.list.AutoGalleryActivity;
import com.miui.media.auto.android.pickauto.match.MatchAutoActivity;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail page of one serial (route /pickauto/activity_auto_detail, Parcelable "serial"): its
 * picture, name and price, its star state, and its cars. Opening it records the serial in the
 * browsing history. A link that carries only "serialId" gets the serial from the server first.
 */
public class AutoDetail3Activity extends BaseActionBarActivity implements View.OnClickListener {

    /**
     * Passes the serial as the "serial" extra, so onCreate draws it without a network request.
     */
    public static void startWithSerial(Context context, AutoSerial serial) {
        Intent intent = new Intent(context, AutoDetail3Activity.class);
        intent.putExtra("serial", serial);
        context.startActivity(intent);
    }

    private AutoSerial serial;
    /**
     * Mirrors the last star state the server reported. It is false until showStar gets a non-null
     * answer, so a tap before that sends a star request.
     */
    private boolean starred;
    private TextView starView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_detail_pickauto);
        starView = (TextView) findViewById(R.id.tv_star);
        // Listeners are set before the serial exists; onClick checks for it, because with only an
        // id the serial arrives later.
        starView.setOnClickListener(this);
        findViewById(R.id.tv_all_autos).setOnClickListener(this);
        findViewById(R.id.tv_gallery).setOnClickListener(this);
        findViewById(R.id.tv_compare).setOnClickListener(this);

        serial = getIntent().getParcelableExtra("serial");
        if (serial != null) {
            showSerial();
        } else {
            // Without a serial the page waits on this request; until it succeeds the header stays
            // empty and the buttons do nothing.
            loadSerial(getIntent().getStringExtra("serialId"));
        }
    }

    private void loadSerial(String serialId) {
        AutoApi.getInstance().getSerialInfo(serialId).enqueue(new Callback<ApiResponse<AutoSerial>>() {
            @Override
            public void onResponse(Call<ApiResponse<AutoSerial>> call, Response<ApiResponse<AutoSerial>> response) {
                // Drawing is skipped when the body or its data is missing, or when the page is
                // already closing, so no views of a finishing activity are touched.
                if (response.body() != null && response.body().data != null && !isFinishing()) {
                    serial = response.body().data;
                    showSerial();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<AutoSerial>> call, Throwable t) {
            }
        });
    }

    private void showSerial() {
        // Fills the title and header; the picture falls back to pic only when picLarge is null.
        setActionBarTitle(serial.name);
        ((TextView) findViewById(R.id.tv_serial_name)).setText(serial.name);
        ((TextView) findViewById(R.id.tv_guide_price)).setText(serial.guidePrice);
        ((SimpleDraweeView) findViewById(R.id.iv_serial_pic)).setImageURI(serial.picLarge != null ? serial.picLarge : serial.pic);

        // The time of viewing is stamped before saving, so the stored record carries when the
        // serial was last opened; each visit saves again with a newer time.
        serial.timestamp = System.currentTimeMillis();
        AutoSerialDao.getInstance().saveSerial(serial);

        // The star request and the car-list request run independently, so either part of the page
        // may be filled first.
        AutoApi.getInstance().getStarredItem(serial.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<ItemStarModel>>(null) {
                    @Override
                    public void onResult(ApiResponse<ItemStarModel> response) {
                        showStar(response.data);
                    }
                });
        AutoApi.getInstance().getSeriesList(serial.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<ArrayList<YearEngineList>>>(null) {
                    @Override
                    public void onResult(ApiResponse<ArrayList<YearEngineList>> response) {
                        showAutos(response.data);
                    }
                });
    }

    /**
     * isStar 1 is starred.
     */
    private void showStar(ItemStarModel star) {
        // A missing answer leaves both the text and starred as they were.
        if (star == null) return;
        starred = star.getIsStar() == 1;
        starView.setText(starred ? R.string.pick_auto_starred : R.string.pick_auto_star);
    }

    /**
     * star "1" stars and "2" takes the star back; the answer carries the new state.
     */
    private void toggleStar() {
        // The action is chosen from the current starred flag, and the answer goes back through
        // showStar, which sets starred anew; so taps alternate star and unstar only as the server
        // confirms each one.
        AutoApi.getInstance().getStarredItems(serial.id, starred ? "2" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<ItemStarModel>>(null) {
                    @Override
                    public void onResult(ApiResponse<ItemStarModel> response) {
                        showStar(response.data);
                    }
                });
    }

    private void showAutos(ArrayList<YearEngineList> years) {
        ViewGroup layout = (ViewGroup) findViewById(R.id.layout_autos);
        // Cleared first so a second call replaces the rows instead of adding to them.
        layout.removeAllViews();
        if (StringUtil.isEmpty(years)) return;
        LayoutInflater inflater = getLayoutInflater();
        // Flattens the year, engine and car levels into one plain list of rows. A year or engine
        // with no entries adds nothing, and the order follows the server's lists.
        for (YearEngineList year : years) {
            if (StringUtil.isEmpty(year.engineList)) continue;
            for (Engine engine : year.engineList) {
                if (StringUtil.isEmpty(engine.autos)) continue;
                for (Auto auto : engine.autos) {
                    View row = inflater.inflate(R.layout.item_auto_pickauto, layout, false);
                    ((TextView) row.findViewById(R.id.tv_auto_name)).setText(auto.name);
                    ((TextView) row.findViewById(R.id.tv_auto_price)).setText(auto.guidePrice);
                    // Each row keeps the id of its own car, so a tap opens that car's parameters.
                    row.setOnClickListener(v -> showAuto(auto.id));
                    layout.addView(row);
                }
            }
        }
    }

    /**
     * A car's parameters, group by group, in a dialog.
     */
    private void showAuto(String autoId) {
        AutoApi.getInstance().getCarDetail(autoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ApiResponse<Auto>>(null) {
                    @Override
                    public void onResult(ApiResponse<Auto> response) {
                        Auto auto = response.data;
                        // Also stops when the page is closing, since a dialog needs a live
                        // activity window.
                        if (auto == null || isFinishing()) return;
                        StringBuilder text = new StringBuilder();
                        if (auto.info != null) {
                            // Each group adds its name line followed by one "name: value" line per
                            // pair, and a group whose keyPairList is null still adds its name. A
                            // group "Body" with one pair Length 4800 gives "Body\nLength: 4800\n".
                            for (KeyPairGroup group : auto.info) {
                                text.append(group.name).append('\n');
                                if (group.keyPairList == null) continue;
                                for (KeyValuePair pair : group.keyPairList) {
                                    text.append(pair.name).append(": ").append(pair.value).append('\n');
                                }
                            }
                        }
                        new AlertDialog.Builder(AutoDetail3Activity.this)
                                .setTitle(auto.name)
                                .setMessage(text.toString())
                                .show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Until the serial is known every tap is ignored.
        if (serial == null) return;
        int id = v.getId();
        if (id == R.id.tv_star) {
            toggleStar();
        } else if (id == R.id.tv_all_autos) {
            AutoListActivity.start(this, serial.name, serial.id, 0);
        } else if (id == R.id.tv_gallery) {
            AutoGalleryActivity.launch(this, serial.id, serial.name);
        } else if (id == R.id.tv_compare) {
            // The compare screen is started with only a context; the serial is not passed to it.
            MatchAutoActivity.start(this);
        }
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleViewId() {
        return R.id.actionbar_title;
    }

    @Override
    public String getPageName() {
        return AutoDetail3Activity.class.getName();
    }
}
