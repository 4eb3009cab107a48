/*
 * Runs the audio player screen. On start it restores a saved play list from a JSON string and
 * hands it to the object returned by MediaHelper.getInstance. It then reads back the current
 * track, the speed index and the pause state to fill the views. Two RxBus subscriptions keep the
 * screen in step after that: track-change messages refresh the titles, cover and blurred
 * background, and position messages refresh the play icon, time labels and seek bar while keeping
 * the latest position for the 15-second skip buttons. Playback actions go back to MediaHelper,
 * while share, subtitle and learn-mode actions work from the playingMusic field. Both
 * subscriptions belong to the activity and are released in onDestroy.
 */
package com.welsavel.android.ui.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welsavel.android.R;
import com.welsavel.android.api.model.MusicList;
import com.welsavel.android.bean.Music;
import com.welsavel.android.msg.PlayingMusicChangeMsg;
import com.welsavel.android.msg.PlayingMusicCurrentMillMsg;
import com.welsavel.android.player.AliMusicPlayerService;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.SubTitleActivity;
import com.welsavel.android.ui.music.playqueue.PlayQueueDialog;
import com.welsavel.android.umshare.UMShareInfo;
import com.welsavel.android.utils.CoverLoader;
import com.welsavel.android.utils.ImageUtils;
import com.welsavel.android.utils.ShareUtil;
import com.welsavel.android.utils.UIUtils;
import com.welsavel.android.utils.UtilBitmap;
import com.google.gson.Gson;
import com.vondear.rxtool.RxSPTool;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//播放器界面
public class PlayerActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.civ_cover)
    ImageView civCover;
    @BindView(R.id.playPauseIv)
    ImageView playPauseIv;
    @BindView(R.id.prevPlayIv)
    ImageView prevPlayIv;
    @BindView(R.id.nextPlayIv)
    ImageView nextPlayIv;
    @BindView(R.id.progressTv)
    TextView progressTv;
    @BindView(R.id.durationTv)
    TextView durationTv;
    @BindView(R.id.progressSb)
    SeekBar progressSb;
    @BindView(R.id.playModeIv)
    ImageView playModeIv;
    @BindView(R.id.playQueueIv)
    ImageView playQueueIv;

    @BindView(R.id.center_layout)
    FrameLayout centerLayout;
    @BindView(R.id.loadingPb)
    ProgressBar loadingPb;
    @BindView(R.id.playingBgIv)
    ImageView playingBgIv;
    @BindView(R.id.titleIv)
    TextView titleIv;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.rl_speed)
    RelativeLayout rl_speed;

    @BindView(R.id.tv_speed)
    TextView tv_speed;

    @BindView(R.id.tv_learn_mode)
    TextView tv_learn_mode;

    /**
     * Mirrors the helper's pause state. True means paused, so the button shows the play icon. It
     * is refreshed from getPlayStatus on start and on every position message, and play() flips it
     * locally.
     */
    public Boolean isPause = false;

    @BindView(R.id.detailView)
    LinearLayout detailView;



    /**
     * Rendered share card for image sharing. creatShareBitmap fills it asynchronously once the
     * cover has loaded.
     */
    Bitmap bitmapShare;

    //当前播放器播放的歌曲
    private Music playingMusic;
    /**
     * Latest position message from the bus. It stays null until the first one arrives, and while
     * it is null both 15-second skip buttons do nothing.
     */
    PlayingMusicCurrentMillMsg musicCurrentMillMsg;
    /**
     * Index of the playing item within musicList, passed to the queue dialog. It is -1 until
     * initViewAndData sets it.
     */
    int  pos=-1;
    /**
     * Speed index from 0 to 6, as used by showSpeed and getSpeed. It is -1 until it is read from
     * the helper.
     */
    int speed=-1;
    /**
     * Starts as an empty MusicList so the code below has an object even when no saved list exists.
     * It is replaced by the parsed list when one is stored.
     */
    MusicList musicList=new MusicList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_player;
    }

    ;

    /**
     * Set only while the service is bound, and cleared when the connection drops.
     */
    private AliMusicPlayerService bindService;

    /**
     * Unwraps the binder into the service instance on connect. The cast expects the service to
     * hand back a MediaplayerBinder.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AliMusicPlayerService.MediaplayerBinder mediaplayerBinder = (AliMusicPlayerService.MediaplayerBinder) service;
            bindService = (AliMusicPlayerService) mediaplayerBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bindService = null;
        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if it is not running yet. The instance arrives later
     * through serviceConnection, so the bindService field stays null until then.
     */
    private void bindService() {
        Intent intent = new Intent(this, AliMusicPlayerService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void beforeInflateNofit() {
        super.beforeInflateNofit();
        setNoFits();
    }

    /**
     * Order matters here. The list must reach the helper before getMusic, getPos and
     * getCurrentSpeed are read, and playingMusic must be set before the visibility, share and
     * cover steps that dereference it.
     */
    @Override
    public void initViewAndData() {

        // The saved list is a JSON string parsed with Gson. An empty or missing value keeps the
        // empty default list.
        if(!TextUtils.isEmpty(RxSPTool.getString(this,"musicdata"))) {
            musicList=new Gson().fromJson(RxSPTool.getString(this,"musicdata"),MusicList.class);          }

        // The stored flag decides whether playback restarts. When it is the string true, the list
        // is only handed over and the flag is reset to false, so the next opening starts the
        // source again. Any other value, or no value at all, also calls setSourcePlay.
        if(!TextUtils.isEmpty(RxSPTool.getString(this,"musicseeplayer"))) {
            if(RxSPTool.getString(this,"musicseeplayer").equals("true")){
                MediaHelper.getInstance(this).setMusicList(musicList.getData(),musicList.getPos());
                RxSPTool.putString(this,"musicseeplayer","false");

            }else{
                MediaHelper.getInstance(this).setMusicList(musicList.getData(),musicList.getPos());
                MediaHelper.getInstance(this).setSourcePlay();

            }
        }else{
            MediaHelper.getInstance(this).setMusicList(musicList.getData(),musicList.getPos());
            MediaHelper.getInstance(this).setSourcePlay();

        }
        // The speed index is read once here and kept in the field. showSpeed uses it to mark the
        // current choice.
        speed=MediaHelper.getInstance(this).getCurrentSpeed();
        playingMusic = MediaHelper.getInstance(this).getMusic();

        // If the helper still has no track after a second read, there is nothing to show, so the
        // activity closes before any view is filled.
        if( playingMusic==null){
            playingMusic = MediaHelper.getInstance(this).getMusic();
            pos = MediaHelper.getInstance(this).getPos();
            if(playingMusic==null){
                finish();
                return;
            }

        }else{
            // A stored pos of -1 is treated as the first item of the list. pos is always set to
            // the chosen item, and the track is re-read when the helper's current track URL differs
            // from it.
            if(musicList.getPos()==-1){
                pos=0;
                if(!playingMusic.getCurriculumUrl().equals(musicList.getData().get(0).getCurriculumUrl())){
                    playingMusic = MediaHelper.getInstance(this).getMusic();
                    pos=0;
                }
            }else{
                pos=musicList.getPos();
                if(!playingMusic.getCurriculumUrl().equals(musicList.getData().get(musicList.getPos()).getCurriculumUrl())){
                    playingMusic = MediaHelper.getInstance(this).getMusic();
                    pos=musicList.getPos();
                }

            }
            //是否暂停
            isPause= MediaHelper.getInstance(this).getPlayStatus();
            if(isPause){
                playPauseIv.setImageResource(R.drawable.icon_play);
            }else{
                playPauseIv.setImageResource(R.drawable.icon_pause);
            }



        }

        // The learn-mode entry is shown only when the track has a lyric file.
        if(!TextUtils.isEmpty(playingMusic.getLrcFile())){
            tv_learn_mode.setVisibility(View.VISIBLE);
        }else{
            tv_learn_mode.setVisibility(View.GONE);

        }
        // The subtitle entry is hidden for type 0 or an empty type. Any other number leaves it as
        // the layout sets it, and a non-numeric type makes parseInt throw NumberFormatException.
        if(!TextUtils.isEmpty(playingMusic.getSubTitleType())){
            int type=   Integer.parseInt(playingMusic.getSubTitleType());
            if(type==0){
                tv_subtitle.setVisibility(View.GONE);
            }
        }else{
            tv_subtitle.setVisibility(View.GONE);
        }
        // The share image is built ahead of time. bitmapShare stays null until Glide delivers the
        // cover, so an image share before then only shows a toast.
        creatShareBitmap();
        //设置分享的图标
        switch (playingMusic.getShare()){
            // Share values 0, 1 and 2 map to hidden, visible and visible. Any other value leaves
            // the button as laid out.
            case 0:
                share.setVisibility(View.GONE);
                break;
            case 1:
                share.setVisibility(View.VISIBLE);
                break;
            case 2:
                share.setVisibility(View.VISIBLE);
                break;
        }

        // The titles come from the helper's current track, not from playingMusic.
        titleIv.setText(MediaHelper.getInstance(this).getMusic().getAlbumName());
        subTitleTv.setText(MediaHelper.getInstance(this).getMusic().getCurriculumName());
        // Sets the speed label from the index the helper has stored.
        getSpeed();

        inVisableDbTitleBar();

        // The subscriber is this activity. That is what lets onDestroy drop both subscriptions
        // with a single unregister call.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicChangeMsg>() {
            @Override
            public void onEvent(PlayingMusicChangeMsg playingMusicChangeMsg) {

                // Each title is overwritten only when the new track has a non-null value, so a
                // missing name keeps the previous one on screen.
                if(playingMusicChangeMsg.getMusic().getAlbumName()!=null){
                    titleIv.setText(playingMusicChangeMsg.getMusic().getAlbumName());
                }
                if(playingMusicChangeMsg.getMusic().getCurriculumName()!=null){
                    subTitleTv.setText(playingMusicChangeMsg.getMusic().getCurriculumName());
                }
                //更新播放中的歌曲
                playingMusic = playingMusicChangeMsg.getMusic();


                // The duration label is refreshed here on a track change, as well as on every
                // position tick.
                long duration = MediaHelper.getInstance(PlayerActivity.this).getDuration();
                durationTv.setText(generateTime(duration));
                CoverLoader.loadImageViewByMusic(getApplicationContext(), playingMusic, new CoverLoader.BitmapCallBack() {
                    @Override
                    public void showBitmap(final Bitmap bitmap) {
                        civCover.setImageBitmap(bitmap);
                        //高斯模糊背景
                        Observable.create((ObservableOnSubscribe<Drawable>) emitter -> {
                            Drawable drawable = ImageUtils.createBlurredImageFromBitmap(bitmap, 12);
                            emitter.onNext(drawable);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Drawable>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(Drawable drawable) {
                                        playingBgIv.setImageDrawable(drawable);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                });
            }
        });

        // Fires on each position update. Among the code here, it is the only place that refreshes
        // the seek bar and time labels during playback.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PlayingMusicCurrentMillMsg>() {
            @Override
            public void onEvent(PlayingMusicCurrentMillMsg msg) {
                musicCurrentMillMsg=msg;
                isPause=  MediaHelper.getInstance(PlayerActivity.this).getPlayStatus();
                if(isPause){
                    playPauseIv.setImageResource(R.drawable.icon_play);
                }else{
                    playPauseIv.setImageResource(R.drawable.icon_pause);

                }

                progressTv.setText(generateTime(msg.getPos()));
                durationTv.setText(generateTime(MediaHelper.getInstance(PlayerActivity.this).getDuration()));
                // Progress is a percentage. For example, position 30000 ms with duration 120000 ms
                // gives 30000*100/120000 = 25.
                progressSb.setProgress((int)(msg.getPos() *100 / MediaHelper.getInstance(PlayerActivity.this).getDuration()));
            }
        });

        // These ids are also bound by the @OnClick annotation on onClick. Both routes lead to the
        // same method.
        rl_back.setOnClickListener(this);
        share.setOnClickListener(this);
        tv_subtitle.setOnClickListener(this);
        rl_speed.setOnClickListener(this);
        tv_learn_mode.setOnClickListener(this);


        //立即加载播放器背景图片
        CoverLoader.loadImageViewByMusic(getApplicationContext(), playingMusic, new CoverLoader.BitmapCallBack() {
            @Override
            public void showBitmap(final Bitmap bitmap) {
                //专辑封面
                civCover.setImageBitmap(bitmap);
                //高斯模糊背景
                Observable.create((ObservableOnSubscribe<Drawable>) emitter -> {
                    Drawable drawable = ImageUtils.createBlurredImageFromBitmap(bitmap, 12);
                    emitter.onNext(drawable);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Drawable>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onNext(Drawable drawable) {
                                // Guards against the background view being null when the blurred
                                // result arrives on the main thread.
                                if(playingBgIv!=null){
                                    playingBgIv.setImageDrawable(drawable);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        //拖动进度条修改音乐播放位置
        progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The programmatic setProgress from the position tick also
                // fires this callback, but with fromUser false, so it is ignored.
                if(fromUser) {
                    MediaHelper.getInstance(PlayerActivity.this).seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks again with the final thumb position when the drag ends.
                MediaHelper.getInstance(PlayerActivity.this).seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both bus callbacks so they no longer touch this activity's views after it is
        // destroyed.
        RxBus.getDefault().unregister(this);
    }

    //修改播放模式
    public void changePlayMode(View view) {
        // The view passed in is cast to ImageView, so this handler must be wired to an ImageView.
        UIUtils.INSTANCE.updatePlayMode(this, (ImageView)view,true);

    }

    //播放或暂停
    public void play(View view) {

       // The icon and the local flag change immediately, before the helper reports back. The next
       // position message then overwrites isPause from the helper.
       if(isPause){
           isPause=false;
           playPauseIv.setImageResource(R.drawable.icon_pause);
           MediaHelper.getInstance(this).play();

       }else{
           isPause=true;
           playPauseIv.setImageResource(R.drawable.icon_play);
           MediaHelper.getInstance(this).pause();

       }
    }



    //打开播放队列
    public void openPlayQueue(View view) {
        // The dialog gets the current list and pos. When it is dismissed and the list is null or
        // empty, the player closes because nothing is left to play.
        PlayQueueDialog playQueueDialog=PlayQueueDialog.Companion.newInstance(musicList.getData(),pos);
        playQueueDialog.showIt(this);
        playQueueDialog.setOnDismissListener(new PlayQueueDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(musicList.getData()==null|| musicList.getData().size()==0){
                    finish();
                }
            }
        });

    }
    //下一首
    public void nextPlay(View view) {
        // isFastClick debounces taps, so rapid repeats do not advance the track again.
        boolean isFastDoubleClick = UIUtils.INSTANCE.isFastClick();
        if(!isFastDoubleClick){
            MediaHelper.getInstance(this).nextPlay();

        }

    }

    //上一首
    public void prevPlay(View view) {
        // Uses the same debounce as nextPlay.
        boolean isFastDoubleClick = UIUtils.INSTANCE.isFastClick();
        if(!isFastDoubleClick){
            MediaHelper.getInstance(this).prePlay();

        }

    }

    /**
     * One handler for every button listed in the annotation, dispatched on the view id.
     */
    @Override
    @OnClick({R.id.img_before15, R.id.img_next15, R.id.rl_back,R.id.share,R.id.tv_subtitle,R.id.rl_setspeed,R.id.tv_learn_mode})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.share:

                // Picks link sharing or image sharing from the track's share value. Any other
                // value does nothing.
                switch ( playingMusic.getShare()){
                    case 0://不可分享
                        Toast.makeText(this,"不可分享!",Toast.LENGTH_SHORT).show();

                        break;
                    case 1: //连接形式
                        UMShareInfo umShareInfo = new UMShareInfo();
                        // Link share: the URL carries the album id and the share value as query
                        // parameters. The title and image come from the album.
                        umShareInfo.url = "http://share.studio.example/album/#/?dbFrom=album&dbValue="+ playingMusic.getAlbumId()+"&type="+ playingMusic.getShare();
                        umShareInfo.content = "";
                        umShareInfo.title =playingMusic.getAlbumName();
                        umShareInfo.imageUrl = playingMusic.getCover();
                        ShareUtil.share(this, umShareInfo,playingMusic.getCurriculumName(),
                                playingMusic.getCurriculumUrl(),playingMusic.getAlbumName());

                        break;
                    case 2://图片形式
                        if (bitmapShare == null) {
                            Toast.makeText(this, "分享图片生成中，请稍后再试", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // Image share passes the prebuilt card bitmap instead of a URL.
                        UMShareInfo umShareInfo1 = new UMShareInfo();
                        umShareInfo1.bitmap = bitmapShare;
                        umShareInfo1.content = "";
                        umShareInfo1.title = playingMusic.getAlbumName();
                        ShareUtil.share(this, umShareInfo1);
                        break;

                }

                break;
            case R.id.img_before15:
                //后退15秒
                if(musicCurrentMillMsg!=null){
                    // Going back 15 s clamps at zero. Position 40000 ms seeks to 25000, and
                    // position 10000 ms seeks to 0.
                    long currentPos = musicCurrentMillMsg.getPos();
                    if(currentPos>15000){
                        currentPos -= 15000;
                    }else{
                        currentPos = 0;
                    }
                    MediaHelper.getInstance(this).seekToTime(currentPos);
                }

                break;
            case R.id.img_next15:
                //前进15秒
                if(musicCurrentMillMsg!=null){
                    // Going forward 15 s adds 15000 ms to the last reported position and passes
                    // the result to seekToTime. For example, 60000 becomes 75000.
                    long currentPos = musicCurrentMillMsg.getPos();
                    currentPos += 15000;
                    MediaHelper.getInstance(this).seekToTime(currentPos);
                }

                break;
            case R.id.rl_setspeed://设置音乐速度
              showSpeed();
                break;
            case R.id.tv_subtitle://播放字幕

                // The subtitle screen receives the current track as Gson JSON under the MusicInfo
                // extra.
                Intent intent1 = new Intent(this, SubTitleActivity.class);
                intent1.putExtra("MusicInfo", new Gson().toJson(playingMusic));
               startActivity(intent1);


                break;
            case R.id.tv_learn_mode://学习模式
                 intent = new Intent(this, LearnModePlayerActivity.class);
                // Re-reads the helper's track before serializing it, which also updates
                // playingMusic.
                playingMusic = MediaHelper.getInstance(this).getMusic();
               intent.putExtra("MusicInfo",new Gson().toJson(playingMusic));
               startActivity(intent);
                break;


        }
    }


    /**
     * Builds the share card off-screen. It fills in the album name, intro and a QR code, then
     * waits for Glide to load the cover before measuring, laying out and drawing the card into
     * bitmapShare.
     */
    public void creatShareBitmap(){

        // Inflated without a parent, so the view is never attached to the window. It must be
        // measured and laid out by hand before it can be drawn.
        View musicView = LayoutInflater.from(this).inflate(R.layout.share_as_pic_almub, null, false);
        final ImageView ivAlbumCover=  musicView.findViewById(R.id.img_almub);
        final ImageView img_bg=  musicView.findViewById(R.id.img_bg);

        TextView tvAlbumName = (TextView) musicView.findViewById(R.id.tv_title);
        tvAlbumName.setText(playingMusic.getAlbumName());
        TextView tvAlbumIntro = (TextView)musicView.findViewById(R.id.tv_desc);

        tvAlbumIntro.setText(playingMusic.getIntro());

        // The QR code is built from the same album link that link sharing uses, so both share
        // forms point to one place.
        Bitmap qrCodeBitmap = UtilBitmap.createQRCodeBitmap("http://share.studio.example/album/#/?dbFrom=album&dbValue="+playingMusic.getAlbumId()+"&type="+playingMusic.getShare(),800, 800,
                "UTF-8",
                "H", "1",
                Color.parseColor("#EC6430"),
                Color.WHITE);
        ImageView ivCode = (ImageView) musicView.findViewById(R.id.iv_code);
        ivCode.setImageBitmap(qrCodeBitmap);
        // Everything below waits on Glide, so bitmapShare is created only when the cover arrives.
        // If the load fails, it stays null.
        Glide.with(this).asBitmap().load(playingMusic.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivAlbumCover.setImageBitmap(resource);
                img_bg.setImageBitmap(resource);

                WindowManager windowManager = PlayerActivity.this.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;

                musicView.layout(0, 0, width, height);
                // The width is fixed to the screen width and the height may grow up to the screen
                // height. The card therefore keeps full width and takes only the height it needs.
                int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

                int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);

                musicView.measure(measuredWidth, measuredHeight);

                // The second layout uses the measured size, and the bitmap below is sized from it.
                musicView.layout(0, 0, musicView.getMeasuredWidth(), musicView.getMeasuredHeight());

                musicView.setDrawingCacheEnabled(true);
                musicView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                musicView.setDrawingCacheBackgroundColor(Color.WHITE);

                // ARGB_8888 uses 4 bytes per pixel. For example, 1080 by 1500 pixels gives
                // 6,480,000 bytes.
                bitmapShare = Bitmap.createBitmap(musicView.getWidth(), musicView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmapShare);
                musicView.draw(canvas);
            }
        });
    }

    /**
     * Opens a bottom popup of seven speed rows over a dimmed window. Picking a row applies that
     * rate and closes the popup.
     */
    public void showSpeed() {
        View popView = getLayoutInflater().inflate(R.layout.pop_speed, null);

        RelativeLayout rl1 = popView.findViewById(R.id.rl1);
        RelativeLayout rl2 = popView.findViewById(R.id.rl2);
        RelativeLayout rl3 = popView.findViewById(R.id.rl3);
        RelativeLayout rl4 = popView.findViewById(R.id.rl4);
        RelativeLayout rl5 = popView.findViewById(R.id.rl5);
        RelativeLayout rl6 = popView.findViewById(R.id.rl6);
        RelativeLayout rl7 = popView.findViewById(R.id.rl7);
        RelativeLayout rl_close = popView.findViewById(R.id.rl_close);
        ImageView img1=popView.findViewById(R.id.img1);
        ImageView img2=popView.findViewById(R.id.img2);
        ImageView img3=popView.findViewById(R.id.img3);
        ImageView img4=popView.findViewById(R.id.img4);
        ImageView img5=popView.findViewById(R.id.img5);
        ImageView img6=popView.findViewById(R.id.img6);
        ImageView img7=popView.findViewById(R.id.img7);
//        0.50倍数  0.75 1.0 1.25 1.5 1.75 2.0
        switch (speed){
            // Only the indicator for the current index is made visible. An index outside 0 to 6
            // shows none.
            case 0:
                img1.setVisibility(View.VISIBLE);
                break;
            case 1:
                img2.setVisibility(View.VISIBLE);
                break;
            case 2:
                img3.setVisibility(View.VISIBLE);
                break;
            case 3:
                img4.setVisibility(View.VISIBLE);
                break;
            case 4:
                img5.setVisibility(View.VISIBLE);
                break;
            case 5:
                img6.setVisibility(View.VISIBLE);
                break;
            case 6:
                img7.setVisibility(View.VISIBLE);
                break;
        }

        //第一个参数 popupWindow 所要加载的布局，
        //第二个参数width 所要显示的宽度
        //第三个参数height 所要显示的高度
        //第四个参数 是否可获得焦点
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Close only dismisses the popup. The dismiss listener restores the window alpha.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Each row sets the index, applies the matching rate through setSpeed, stores the index
        // with setCurrentSpeed so getSpeed reads it back, updates the label and closes the popup.
        rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=0;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(0.5f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("0.5X");
                popupWindow.dismiss();
            }
        });
        rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=1;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(0.75f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("0.75X");
                popupWindow.dismiss();
            }
        });
        rl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=2;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(1f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.0X");
                popupWindow.dismiss();
            }
        });
        rl4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=3;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(1.25f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.25X");
                popupWindow.dismiss();
            }
        });
        rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=4;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(1.5f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.5X");
                popupWindow.dismiss();
            }
        });
        rl6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=5;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(1.75f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("1.75X");
                popupWindow.dismiss();
            }
        });
        rl7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speed=6;
                MediaHelper.getInstance(PlayerActivity.this).setSpeed(2f);
                MediaHelper.getInstance(PlayerActivity.this).setCurrentSpeed(speed);
                tv_speed.setText("2.0X");
                popupWindow.dismiss();
            }
        });

        //  设置是否允许在外点击使其消失
        popupWindow.setOutsideTouchable(false);

        //  设置背景

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置popupWindow可触摸
        popupWindow.setTouchable(true);
        // Every way of closing the popup ends here, so full opacity is always restored.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);

            }
        });
        //    在detailView底部显示popupWindow
        popupWindow.showAtLocation(detailView, Gravity.BOTTOM, 0, 0);
        // The dimming is applied after the popup is shown. Because it changes the activity's
        // window attributes, the dismiss listener has to reset them.
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window; 0.5 dims it while the popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Turns milliseconds into a clock label, adding the hour field only when there is at least one
     * hour. For example, 3725000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as 01:02:05,
     * while 95000 ms gives 01:35.
     */
    public String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    public void getSpeed(){
        // Maps the index to a label using the same table as showSpeed. Any other value leaves the
        // label unchanged.
        switch (MediaHelper.getInstance(this).getCurrentSpeed()){
            case 0:
                tv_speed.setText("0.5X");
                break;
            case 1:
               tv_speed.setText("0.75X");
                break;
            case 2:
               tv_speed.setText("1.0X");
                break;
            case 3:
               tv_speed.setText("1.25X");
                break;
            case 4:
              tv_speed.setText("1.5X");
                break;
            case 5:
               tv_speed.setText("1.75X");
                break;
            case 6:
              tv_speed.setText("2.0X");
                break;
        }
    }


}
