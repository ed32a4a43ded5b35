/*
 * Runs a voice chat screen: AudioRecord feeds speech to the NUI recognizer, the recognized text is
 * posted as a question, the answer is polled, and its speech clips play in order through
 * ExoPlayer. One integer state drives the UI: 0 initial, 1 ready, 11 recording, 2 and 21
 * processing, 3 playing, 4 paused, 5 failed. VoiceTimerHandler runs three repeating jobs on the
 * main thread by message number: 1 polls the answer, 2 retries the first speech fetch, 3 ticks the
 * recording clock. A token fetch and initNui must succeed before recognition can start, and
 * non-VIP users mostly get the purchase popup instead.
 */
package com.zalnorex.chatbot.ui.mediaGpt

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.zalnorex.chatbot.databinding.ActMediagptBinding
import com.lxj.xpopup.core.BasePopupView
import com.mb.net.net.exception.ApiException
import com.mb.net.net.response.ICallback
import com.mc.session.bean.AliNuiEvent
import com.mc.session.bean.AliTokenBean
import com.mc.session.bean.ChatHelper
import com.mc.session.bean.ChatTtsBean
import com.mc.session.bean.PostQuestionResultBean
import com.mc.session.bean.QuestionResultBean
import com.mc.session.net.SessionManager
import com.mc.session.ui.dialog.VoiceSelectorPop
import com.mp.common.base.BaseDataBindingActivity
import com.mp.common.db.bean.ChatBean
import com.mp.common.db.bean.SessionBean
import com.mp.common.dialog.BuyVipVoiceDialog
import com.zalnorex.chatbot.R
import org.json.JSONException
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView
import unnamed.ChatConfig
import unnamed.ChatDbManager
import unnamed.ResultCallback
import unnamed.DeviceHelper
import com.blankj.utilcode.util.FileUtils
import unnamed.JsonUtils
import com.lxj.xpopup.XPopup
import unnamed.SessionFactory
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.UserSession as UserManager
import java.util.Date

/**
 * Acts as the NUI callback and as the listener of its own player, so recognizer events and
 * playback endings both feed back into the shared state, pendingUrls and playedUrls fields.
 */
@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
@Route(path = "/app/MediaGptActivity")
class MediaGptActivity : BaseDataBindingActivity<ActMediagptBinding>(), INativeNuiCallback,
    Player.Listener {
    /**
     * Filled by ARouter from the "path" extra. A non-VIP start with voiceType 2 plays it directly,
     * and fetchTts passes it to getTts.
     */
    @JvmField
    @Autowired(name = "path")
    var mediaPath: String? = null

    /**
     * Chooses the start in initParams: 1 begins the repeating speech fetch, 2 plays mediaPath for
     * non-VIP users, and 3 shows them the purchase popup. When playback ends with an empty queue,
     * 1 also triggers a token refetch.
     */
    @JvmField
    @Autowired
    var voiceType: Int = 0

    /**
     * Set when recording starts; timer message 3 measures elapsed time from it.
     */
    private var recordStartTime = 0L
    private var audioRecord: AudioRecord? = null
    /**
     * Set only by a successful initialize in initNui; later initNui calls then skip
     * re-initialization and only mark the state ready.
     */
    private var nuiReady: Boolean = false // NUI初始化是否完成

    private var session: SessionBean? = null
    private var aliToken: AliTokenBean? = null
    /**
     * Start of the latest token request; finishConnecting holds back the ready view until 4000 ms
     * after it.
     */
    private var requestTime = 0L // 记录请求的发送时间

    /**
     * Holds the task id and question of the last posted question; pollGptAnswer does nothing while
     * its task id is missing.
     */
    private var lastPostResult: PostQuestionResultBean? = null

    /**
     * Collects sentence-end results until sendRecognizedText sends and clears it; llStart resets
     * it to empty.
     */
    private var recognizedText: String? = null // 识别的文字
    /**
     * Read and changed by click handlers, NUI callbacks, poll replies and playback callbacks. 4
     * (paused) makes sentence-end events, poll replies and request errors be ignored.
     */
    var state: Int = 0 // 当前状态
    /**
     * Set by the finish button; sendRecognizedText acts only while it is true and clears it once
     * text is sent.
     */
    var pendingSend = false // 是否发送问题
    /**
     * Lets only the first successful fetchTts reply fill the queue, even if the 1-second retry
     * sent more requests.
     */
    private var ttsStarted = false // 是否开始语音流程

    private var lastRmsTime = 0L
    /**
     * The recorder buffer is bufferFrames * 4 = 2560 bytes, which at 16 kHz mono 16-bit (32000
     * bytes per second) holds 80 ms of audio.
     */
    private val bufferFrames = 640
    private val tag = this::class.java.simpleName

    private val nativeNui by lazy { NativeNui() }
    private val sessionManager by lazy { SessionManager() }
    private var conversationId = ""

    /**
     * Clips waiting to play, taken from the front when a clip ends or a queue is started.
     * playedUrls remembers every clip queued in the current turn, so repeated poll replies add
     * only new ones, and it is saved with the answer.
     */
    private var pendingUrls: MutableList<String> = mutableListOf()
    private var playedUrls: MutableList<String> = mutableListOf() // 标识已经播放过的语音

    /**
     * Bound to the main looper, so its jobs and posted blocks run on the UI thread even when
     * posted from NUI or network callbacks.
     */
    private val uiHandler = VoiceTimerHandler(Looper.getMainLooper())

    /**
     * Built on first use with this activity as listener; onPlaybackStateChanged drives the queue
     * from its endings.
     */
    private val player by lazy {
        SimpleExoPlayer.Builder(Utils.getApp()).build().apply {
            addListener(this@MediaGptActivity)
        }
    }

    /**
     * Built once and reused. BuyVipListener restarts connecting when it closes, and
     * onActivityResult can close it.
     */
    private val buyVipPopup by lazy {
        XPopup.Builder(this)
            .setPopupCallback(BuyVipListener(this))
            .asCustom(BuyVipVoiceDialog(this))
    }

    /**
     * 激活语音流程
     */
    @SuppressLint("MissingPermission")
    fun initNui() {
        // A call after a successful init only sets the ready state; the recorder and engine are
        // kept.
        if (nuiReady) {
            state = 1 // ready to input
            return
        }
        // Releases any previous recorder before creating a new one at 16 kHz mono PCM 16-bit,
        // which onNuiNeedAudioData reads raw into the engine's buffers.
        audioRecord?.release()
        // 注意：请确认相关权限已获得再启动录音，如果App的targetSdk >= 23, 请开发者自行处理好动态权限申请, 相关权限为: Manifest.permission.RECORD_AUDIO, 写外置存储（仅debug保存日志、音频时需要）
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.DEFAULT,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferFrames * 4
        )
        // workspacePath!! below throws if the model path is null.
        val workspacePath = CommonUtils.getModelPath(this)
        // debug目录，相关的调试数据会写入到该目录下, 需要可写权限
        val debugPath = externalCacheDir?.absolutePath + "/debug_" + System.currentTimeMillis()
        FileUtils.createOrExistsDir(debugPath)
        CommonUtils.copyAssetsData(this)
        val result = nativeNui.initialize(
            this,
            buildInitParams(workspacePath!!, debugPath),
            Constants.LogLevel.LOG_LEVEL_VERBOSE, true
        )
        binding.tvVoiceType.visibility = View.VISIBLE
        binding.tvVoiceType.text = "connecting"
        // Only 0 marks the engine ready; any other result shows the failure state.
        if (result == 0) {
            nuiReady = true
            state = 1 // ready to input
        } else {
            state = 5 // connect failed
        }

        nativeNui.setParams(buildNuiParams())
    }

    /**
     * Produces an empty JSON object for startDialog; the catch returns an empty string.
     */
    private fun buildDialogParams(): String {
        return try {
            JSONObject().toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds the initialize JSON from the fetched token. If aliToken is null, JSONObject.put with
     * a null value drops app_key and token. On JSONException the result is an empty string.
     */
    private fun buildInitParams(workspace: String, debugPath: String): String {
        var params: String
        try {
            val json = JSONObject()
            json.put("app_key", aliToken?.accesskey_id)
            json.put("token", aliToken?.token)
            json.put("device_id", DeviceHelper.getDeviceId())
            json.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1")
            json.put("workspace", workspace)
            json.put("debug_path", debugPath)
            json.put("service_mode", "1")
            params = json.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            params = ""
        }
        return params
    }

    /**
     * Asks for intermediate recognition results inside nls_config, alongside service_type; returns
     * an empty string on JSONException.
     */
    private fun buildNuiParams(): String {
        var params: String
        try {
            val nlsConfig = JSONObject()
            nlsConfig.put("enable_intermediate_result", true)
            val parameters = JSONObject()
            parameters.put("nls_config", nlsConfig)
            parameters.put("service_type", 4)
            params = parameters.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            params = ""
        }
        return params
    }

    override fun initEvent() {
        // Toggles pause. From ended (4) or failed (5) it returns to ready (1). From any other
        // state it pauses: it stops the player and clears every handler job, so polling, the
        // speech fetch retry and the recording timer all stop.
        binding.ivPlayState.setOnClickListener {
            if (UserManager.getInstance().isVip().not()) {
                showVipPopup()
                return@setOnClickListener
            }

            when (state) {
                4, 5 -> { // 已播放结束 / 失败
                    state = 1
                    binding.ivPlayState.setImageResource(R.drawable.ic_gpt_pause)
                }

                else -> {
                    state = 4
                    binding.ivPlayState.setImageResource(R.drawable.ic_gpt_start)
                    player.stop()
                    uiHandler.removeCallbacksAndMessages(null)
                }
            }
            updateStateView()
        }

        // Tapping anywhere in paused, thinking-loop or failed state acts like the play/pause
        // button, so in state 21 a tap pauses.
        binding.root.setOnClickListener {
            when (state) {
                4, 21, 5 -> { // 已播放结束 / 无语音会话
                    binding.ivPlayState.performClick()
                }

                else -> {}
            }
        }

        // Starts a new turn: clears both URL lists and the collected text, starts the 100 ms
        // clock, then opens a push-to-talk dialog. If the engine is not ready yet, startDialog is
        // retried once after 2 seconds without checking nuiReady again.
        binding.llStart.setOnClickListener { view ->
            pendingUrls.clear()
            playedUrls.clear()
            pendingSend = false
            recognizedText = ""
            if (UserManager.getInstance().isVip()) {
                recordStartTime = System.currentTimeMillis()
                binding.tvVoiceTime.visibility = View.VISIBLE
                uiHandler.sendEmptyMessage(3)
                binding.tvVoiceType.text = "Speech Recognition" // 语音识别中
                state = 11 // start input
                updateStateView()
                uiHandler.post {
                    if (nuiReady) {
                        nativeNui.startDialog(
                            Constants.VadMode.TYPE_P2T,
                            buildDialogParams()
                        )
                    } else {
                        uiHandler.postDelayed(
                            {
                                nativeNui.startDialog(
                                    Constants.VadMode.TYPE_P2T,
                                    buildDialogParams()
                                )
                            }, 2000
                        )
                    }
                }
            } else {
                showVipPopup()
            }
            LogUtils.i(tag, "MediaGptActivity.initEvent: ACTION_DOWN")
        }

        binding.llFinish.setOnClickListener { view ->
            binding.tvVoiceTime.visibility = View.GONE
            LogUtils.i(tag, "MediaGptActivity.initEvent: ACTION_UP")
            binding.tvVoiceType.text = "Intent Understanding and Processing" // 意图理解处理
            // Text from a sentence that has already ended is sent now. Otherwise recording keeps
            // going, and the next sentence-end event sees pendingSend and sends the collected text.
            pendingSend = true
            state = 2 // 意图理解处理
            updateStateView()
            // After 500 ms the label changes to response generation, whether or not the text has
            // been sent by then.
            uiHandler.postDelayed({ showResponseGeneration() }, 500L)
            // Sends now only if a sentence already ended; sendRecognizedText also stops the
            // recorder and cancels the dialog.
            if (!recognizedText.isNullOrEmpty()) sendRecognizedText()
        }

        binding.bt1Button.setOnClickListener {
            // Only queues the clip; it starts when a later STATE_ENDED or queueNewUrls takes it
            // from the front.
            pendingUrls.add("https://media.example/video/2f87bfb15612cea825430e7247dc6075/2f87bfb15612cea825430e7247dc6075.wav")
        }
    }

    /**
     * Sets up the start from VIP status and voiceType. VIP users always fetch a token behind the
     * 4-second gate, and voiceType 1 also starts the repeating speech fetch (message 2) and shows
     * processing. Non-VIP users get no token here, so recognition is not initialized for them on
     * this path.
     */
    override fun initParams() {
        binding.flVoice.visibility = View.INVISIBLE
        binding.tvVoiceType.visibility = View.GONE

        // 先判断VIP
        if (UserManager.getInstance().isVip()) {
            if (voiceType == 1) {
                uiHandler.sendEmptyMessage(2)
                state = 2 // 意图理解处理
            }
            fetchAliToken(false)
            updateStateView()
        } else {
            if (voiceType == 1) {
                uiHandler.sendEmptyMessage(2)
                state = 2 // 意图理解处理
                updateStateView()
            } else if (voiceType == 2) {
                uiHandler.post {
                    // 播放初始语音
                    playAudioUrl(mediaPath)
                }
            } else if (voiceType == 3) {
                showVipPopup()
            }
        }
    }

    override fun bindLayout(): Int = R.layout.act_mediagpt

    override fun initData() {
    }

    override fun initPresenter() {
    }

    override fun initView() {
        binding.settingIcon.setOnClickListener {
            // chage voice type
            XPopup.Builder(this)
                .setPopupCallback(VoiceSelectorListener())
                .asCustom(VoiceSelectorPop(this))
                .show()
        }
    }

    private fun showResponseGeneration() {
        binding.tvVoiceType.text = "Response Generation"
    }

    /**
     * isNext true comes after playback ends and only refreshes the view. false runs the 4-second
     * start gate in finishConnecting.
     */
    private fun fetchAliToken(isNext: Boolean) {
        // Marks the request start that finishConnecting's gate measures from.
        requestTime = System.currentTimeMillis()
        sessionManager.getAliToken(this, object : ICallback<AliTokenBean> {
            override fun onSuccess(t: AliTokenBean?) {
                aliToken = t
                // initNui runs with the new token. On failure state 5 is shown and the engine
                // stays uninitialized.
                initNui()
                if (isNext) {
                    updateStateView()
                } else {
                    finishConnecting()
                }
            }

            override fun onFailure(e: ApiException?) {
                state = 5 // connect failed
                updateStateView()
            }
        })
    }

    /**
     * Redraws the content area for the current state. When called from a thread other than main,
     * it posts itself to the main looper first.
     */
    private fun updateStateView() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            uiHandler.post { updateStateView() }
            return
        }

        // The play button hides only in state 0; the finish row is activated only while ready.
        binding.ivPlayState.visibility = if (state == 0) View.GONE else View.VISIBLE
        binding.llFinish.isActivated = (state == 1)
        // State 21, and any value not listed, leaves the content as it is.
        when (state) {
            0 -> showPagAnimation()
            1 -> showStartVoiceView()
            2 -> {
                binding.ivPlayState.setImageResource(R.drawable.ic_gpt_stop)
                binding.flVoice.visibility = View.INVISIBLE
                showPagAnimation()
            }
            3 -> {
                binding.contentLayout.removeAllViews()
                binding.tvVoiceType.text = "Speech Output" // 语音输出中
                binding.contentLayout.addView(ImageView(this).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    com.bumptech.glide.Glide.with(this@MediaGptActivity).asDrawable().load(R.drawable.ic_play_voice)
                        .placeholder(null)
                        .into(this)
                })
            }
            4 -> { // 已播放结束
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(ImageView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setImageResource(R.drawable.ic_gpt_session_pause)
                })
                binding.tvVoiceType.text = "Pause"
            }
            5 -> { // 语音连接出错
                binding.tvVoiceType.text = "connect failed"
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(ImageView(this).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setImageResource(R.drawable.ic_connect_failed)
                })
            }

            // Recording view: shows the finish row and plays two animations, where a repeat count
            // of -1 loops them forever.
            11 -> {
                binding.llFinish.visibility = View.VISIBLE
                binding.contentLayout.removeAllViews()
                // 语音输入中
                val pagView = PAGView(this)
                pagView.setComposition(PAGFile.Load(assets, "ic_start_voice.pag"))
                pagView.setRepeatCount(-1)
                pagView.play()
                binding.contentLayout.addView(pagView)

                binding.finishPagView.apply {
                    setComposition(PAGFile.Load(assets, "ic_voiceing.pag"))
                    setRepeatCount(-1)
                    play()
                }
            }
        }
    }

    /**
     * Only sentence-end, ASR error and VAD start events are handled; all other events are ignored.
     */
    override fun onNuiEventCallback(
        event: Constants.NuiEvent?,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        when (event) {
            Constants.NuiEvent.EVENT_SENTENCE_END -> {
                // Sentences that end while paused are dropped.
                if (state == 4) return
                // Parses the NUI JSON result; a null parse skips the event.
                JsonUtils.getGson().fromJson(asrResult?.asrResult, AliNuiEvent::class.java)?.let {
                    // The text is added and sendRecognizedText runs on the main thread, where the
                    // text is also reset and sent, and which changes views and state.
                    uiHandler.post {
                        recognizedText += it.payload?.result
                        sendRecognizedText()
                    }
                }
            }

            Constants.NuiEvent.EVENT_ASR_ERROR -> {
                state = 5
                updateStateView()
            }

            Constants.NuiEvent.EVENT_VAD_START -> {
                uiHandler.post { }
            }

            else -> {}
        }
    }

    /**
     * Mirrors the engine's audio state onto the recorder: open starts it, pause stops it, close
     * releases it.
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        when (state) {
            Constants.AudioState.STATE_OPEN -> audioRecord?.startRecording()
            Constants.AudioState.STATE_CLOSE -> audioRecord?.release()
            Constants.AudioState.STATE_PAUSE -> audioRecord?.stop()
            else -> {}
        }
    }

    override fun onNuiAudioRMSChanged(vol: Float) {
        // Updates the timestamp at most once per 50 ms; the first call always sets it.
        if (lastRmsTime == 0L || System.currentTimeMillis() - lastRmsTime > 50) {
            lastRmsTime = System.currentTimeMillis()
        }
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent?) {
    }

    /**
     * Supplies microphone PCM to the engine. It returns 0 when there is no recorder or buffer, -1
     * if the recorder did not initialize, and otherwise whatever read returns for up to len bytes.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray?, len: Int): Int {
        if (audioRecord == null || buffer == null) {
            return 0
        }
        if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
            return -1
        }
        return audioRecord?.read(buffer, 0, len) ?: 0
    }

    /**
     * 处理自动化语音响应
     */
    private fun finishConnecting() {
        // Example: the token arrives 1500 ms after requestTime, so needTime is 2500 and the check
        // runs again after 2500 ms, when needTime is at or below 0. Only a negative value shows
        // the ready view and label. A requestTime of 0 makes needTime hugely negative, so the view
        // updates at once.
        val needTime = 4000L - (System.currentTimeMillis() - requestTime)
        if (needTime < 0) {
            updateStateView()
            binding.tvVoiceType.text = "Wake-up and Input"//唤醒并输入
            return
        }

        uiHandler.postDelayed({
            retryFinishConnecting()
        }, needTime)
    }

    /**
     * On STATE_ENDED, VIP users get the next queued clip. With an empty queue, voiceType 1
     * refetches the token (initNui then sets ready), and other types go straight to ready. Non-VIP
     * users see the purchase popup after each clip.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        LogUtils.dTag("LOGTAG:::", "MediaGptActivity.onPlaybackStateChanged: $state")
        when (state) {
            Player.STATE_ENDED -> {
                if (UserManager.getInstance().isVip()) {
                    if (pendingUrls.isNotEmpty()) {
                        if (!player.isPlaying) {
                            val path = pendingUrls.removeAt(0)
                            playAudioUrl(path)
                        }
                    } else {
                        if (voiceType == 1) {
                            fetchAliToken(true)
                        } else {
                            this.state = 1
                            updateStateView()
                        }
                    }
                } else {
                    showVipPopup()
                }
            }

            else -> {}
        }
    }

    /**
     * Polls the answer for the last posted task. Status 1 queues new clips and polls again in 500
     * ms, and status 2 finishes the turn. Any other status or a null reply schedules no further
     * poll, which ends the loop.
     */
    private fun pollGptAnswer() {
        if (lastPostResult?.task_id.isNullOrEmpty()) {
            return
        }
        sessionManager.gptWrite(
            lastPostResult!!.task_id,
            lastPostResult!!.question,
            ChatConfig.getInstance().getModelType(),
            2,
            0,
            session?.creationTime?.time ?: 0L,
            this,
            object : ICallback<QuestionResultBean> {
                override fun onSuccess(t: QuestionResultBean?) {
                    // A reply that arrives after a pause is dropped, and no further poll is
                    // scheduled.
                    if (state == 4) return
                    if (t != null) {
                        when (t.status) {
                            1 -> handleProgressResult(t)
                            2 -> handleResultWithTts(t)
                        }
                    }
                }

                override fun onFailure(e: ApiException?) {
                    showRequestError(e)
                }
            }
        )
    }

    /**
     * A failed request shows its error and clears all pending handler work, ending the poll loop
     * and the recording timer, which would otherwise tap finish at 60 seconds. Ignored after a
     * pause.
     */
    private fun showRequestError(e: ApiException?) {
        if (state == 4) return
        Toast.makeText(
            this@MediaGptActivity,
            e?.errorMsg ?: "\u8bf7\u6c42\u51fa\u9519\u4e86",
            Toast.LENGTH_SHORT
        ).show()
        state = 5
        updateStateView()
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Final answer. No clips means failure (5). Otherwise unseen clips are queued, and if a
     * session exists it is updated with the answer and the answer is saved as a chat whose clip
     * list is playedUrls, every clip queued this turn. At the end all handler jobs are cleared,
     * which stops the clock and the poll.
     */
    fun handleResultWithTts(result: QuestionResultBean) {
        if (result.ttsUrl.isNullOrEmpty()) {
            this.state = 5
            updateStateView()
        } else {
            // 1 获取结果并播放语音
            if (playedUrls != result.ttsUrl) {
                queueNewUrls(result.ttsUrl)
            }

            // 2 本地插入DB 和 相关ID
            session?.let { s ->
                ChatDbManager.getInstance().updateSession(
                    EmptyStringCallback(),
                    s.id,
                    result.answer,
                    Date()
                )
                val chat = ChatBean().apply {
                    type = 1
                    direct = 2
                    status = 1
                    sid = s.id
                    message = result.answer
                    cid = System.currentTimeMillis()
                    uid = UserManager.getInstance().getUserId()
                    messageMp3Urls = JsonUtils.toJson(playedUrls)
                    creationTime = Date()
                }
                ChatDbManager.getInstance().insertChat(IgnoringStringCallback(), chat)
            }
        }
        // 关闭计时器
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Partial answer: queues any clips not seen yet and schedules the next poll (message 1) in 500
     * ms.
     */
    fun handleProgressResult(result: QuestionResultBean) {
        if (!result.ttsUrl.isNullOrEmpty() && playedUrls != result.ttsUrl) {
            queueNewUrls(result.ttsUrl)
        }
        uiHandler.sendEmptyMessageDelayed(1, 500L)
    }

    /**
     * Queues the URLs not played yet. If a clip is loaded (playing, buffering or paused), they
     * wait; STATE_ENDED takes them from the queue in order.
     */
    private fun queueNewUrls(ttsUrl: List<String>) {
        // Example: with playedUrls [a] and ttsUrl [a, b, c], newUrls is [b, c]. Both are queued
        // and marked, and if the player is idle or ended, b starts now and c waits.
        val newUrls = ttsUrl.filter { path -> !playedUrls.contains(path) }
        pendingUrls.addAll(newUrls)
        playedUrls.addAll(newUrls)

        if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) {
            val path = pendingUrls.removeAt(0)
            playAudioUrl(path)
        }
    }

    /**
     * Acts only after the finish button has set pendingSend. With text, it posts the question and
     * resets for the next turn; without text, it returns to ready. Either way the recorder stops
     * and the dialog is cancelled.
     */
    private fun sendRecognizedText() {
        LogUtils.i("LOGTAG:::", "MediaGptActivity.sendAnswer: $pendingSend")
        LogUtils.i("LOGTAG:::", "MediaGptActivity.sendAnswer: $recognizedText")
        if (pendingSend) {
            if (!recognizedText.isNullOrEmpty()) {
                state = 2 // question result
                sendQuestion(recognizedText)
                pendingSend = false
                recognizedText = ""
            } else {
                state = 1
            }

            updateStateView()
            audioRecord?.stop()
            nativeNui.cancelDialog()
        }
    }

    /**
     * 本地会话未创建时先创建会话并插入数据库，否则直接插入消息
     */
    private fun sendQuestion(question: String?) {
        if (question == null) {
            return
        }
        // Posts the question with the current conversationId and the session's creation time, or 0
        // when there is no session.
        sessionManager.gptTask(
            question,
            ChatConfig.getInstance().getModelType(),
            conversationId,
            "",
            session?.creationTime?.time ?: 0,
            2,
            0,
            null,
            this,
            object : ICallback<PostQuestionResultBean> {
                override fun onSuccess(t: PostQuestionResultBean?) {
                    lastPostResult = t
                    if (t != null) {
                        // The first question on this screen creates and stores a session;
                        // SessionIdCallback then fills in its id and saves the question as the
                        // first message. Later questions are stored directly.
                        if (session == null) {
                            session =
                                SessionFactory.getInstance().createSession(
                                    question,
                                    ChatConfig.getInstance().getModelType()
                                )
                            ChatDbManager.getInstance().insertSession(
                                SessionIdCallback(this@MediaGptActivity),
                                session
                            )
                        } else {
                            session?.let { s ->
                                ChatDbManager.getInstance().insertChat(
                                    null,
                                    ChatHelper.createTextSendMessage(question, s.id)
                                )
                            }
                        }
                        // Starts polling the answer in 500 ms; a null reply never starts polling.
                        uiHandler.sendEmptyMessageDelayed(1, 500)
                    }
                }

                override fun onFailure(e: ApiException?) {
                    showRequestError(e)
                }
            }
        )
    }

    /**
     * Requests speech for mediaPath and does nothing if it is blank.
     */
    private fun fetchTts() {
        if (!mediaPath.isNullOrBlank()) {
            sessionManager.getTts(mediaPath, 0, 0f, 0f, this, object : ICallback<ChatTtsBean> {
                override fun onSuccess(t: ChatTtsBean?) {
                    // Either outcome removes the queued message 2, so the 1-second retry started
                    // in initParams stops after the first reply.
                    uiHandler.removeMessages(2)
                    if (ttsStarted) return

                    ttsStarted = true
                    if (t != null) {
                        pendingUrls.addAll(t.url)
                    }

                    // Posted to the main thread, where the first queued clip starts.
                    uiHandler.post {
                        //开始播放列表
                        if (pendingUrls.isNotEmpty()) {
                            val path = pendingUrls.removeAt(0)
                            playAudioUrl(path)
                        }
                    }
                }

                override fun onFailure(e: ApiException?) {
                    uiHandler.removeMessages(2)
                }
            })
        }
    }

    /**
     * Preparing a source with play-when-ready starts the clip and sets state 3; a null URL does
     * nothing.
     */
    fun playAudioUrl(audioUrl: String?) {
        audioUrl ?: return
        LogUtils.dTag("LOGTAG:::", "MediaGptActivity.playbackVideo: $audioUrl")
        val dataSourceFactory =
            DefaultDataSourceFactory(this@MediaGptActivity, Util.getUserAgent(this, AppUtils.getAppPackageName()))
        val src = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(audioUrl))
        // Preparing a new source replaces whatever the player had, so callers start a clip only
        // when none is loaded.
        player.prepare(src)
        player.setPlayWhenReady(true)
        state = 3// voice playing
        updateStateView()
    }

    /**
     * Pauses playback before the purchase popup appears.
     */
    fun showVipPopup() {
        player.pause()
        buyVipPopup.show()
    }

    /**
     * Ready view: loops the start animation and shows the start button, with finish hidden.
     */
    fun showStartVoiceView() {
        binding.flVoice.visibility = View.VISIBLE
        binding.contentLayout.removeAllViews()
        // 显示语音按钮
        val pagView = PAGView(this)
        pagView.setComposition(PAGFile.Load(assets, "ic_start_voice.pag"))
        pagView.setRepeatCount(-1)
        pagView.play()
        binding.contentLayout.addView(pagView)
        binding.llStart.visibility = View.VISIBLE
        binding.llFinish.visibility = View.GONE
    }

    /**
     * 按当前状态播放PAG动画
     */
    private fun showPagAnimation() {
        // State 0 loops the connect animation, 2 plays the thinking intro once, and 21 loops the
        // thinking animation. Other states get an animation view with no composition set.
        val pagView = PAGView(this)
        pagView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        when (state) {
            0 -> {
                pagView.setComposition(PAGFile.Load(assets, "gpt_connect.pag"))
                pagView.setRepeatCount(-1)
            }

            21 -> {
                pagView.setRepeatCount(-1)
                pagView.setComposition(PAGFile.Load(assets, "gpt_think_deeply1.pag"))
            }

            2 -> {
                pagView.setRepeatCount(1)
                pagView.setComposition(PAGFile.Load(assets, "gpt_think_deeply0.pag"))
            }
        }
        binding.contentLayout.removeAllViews()
        binding.contentLayout.addView(pagView)
        pagView.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(view: PAGView?) {
            }

            // If the state is still processing when the one-shot intro ends, it switches to state
            // 21 and its loop. If the state changed meanwhile, it is left alone.
            override fun onAnimationEnd(view: PAGView?) {
                if (state == 2) {
                    state = 21
                    showPagAnimation()
                }
            }

            override fun onAnimationCancel(view: PAGView?) {
            }

            override fun onAnimationRepeat(view: PAGView?) {
            }

            override fun onAnimationUpdate(view: PAGView?) {
            }
        })
        pagView.play()
    }

    /**
     * When request 100001 returns result code 100002, the purchase popup is closed if it is
     * showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100001 -> {
                if (resultCode == 100002) {
                    if (buyVipPopup.isShow()) {
                        buyVipPopup.dismiss()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Releases the engine and player and drops all handler jobs, so no poll, fetch or clock tick
     * runs after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        nativeNui.release()
        player.stop()
        player.release()
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Carries on the clip that onPause paused; clips that came meanwhile wait in the queue.
        if (state == 3) player.play()
    }

    private fun retryFinishConnecting() {
        finishConnecting()
    }

    /**
     * Message 1 runs one poll, and its callers post it again. Message 2 fetches speech and posts
     * itself again every second until removed. Message 3 updates the clock every 100 ms.
     */
    private inner class VoiceTimerHandler(
        looper: Looper,
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> pollGptAnswer()
                2 -> {
                    fetchTts()
                    sendEmptyMessageDelayed(2, 1000L)
                }
                3 -> {
                    // Example: 7045 ms elapsed gives seconds 7 and millis 45, padded to 045 and
                    // shown as 00:07:045; 12300 ms shows 00:12:300. The first field is always 00.
                    val seconds = (System.currentTimeMillis() - recordStartTime) / 1000L
                    val millis = (System.currentTimeMillis() - recordStartTime) % 1000L
                    val millisText = if (millis < 10L) "00$millis" else (if (millis < 100L) "0$millis" else millis.toString())
                    if (seconds < 10L) {
                        binding.tvVoiceTime.text = "00:0$seconds:$millisText"
                    } else {
                        binding.tvVoiceTime.text = "00:$seconds:$millisText"
                    }

                    // 录音最长60秒，超时自动结束
                    if (seconds >= 60L) {
                        binding.llFinish.performClick()
                    } else {
                        sendEmptyMessageDelayed(3, 100L)
                    }
                }
            }
        }
    }

    /**
     * Receives the new session's database id. On success the session title is saved as the first
     * sent message; on error the id becomes 0.
     */
    private inner class SessionIdCallback(
        private val activity: MediaGptActivity,
    ) : ResultCallback<Long> {
        override fun onSuccess(response: Long?) {
            if (response != null) {
                activity.session?.id = response
                activity.session?.let { s ->
                    ChatDbManager.getInstance().insertChat(
                        null,
                        ChatHelper.createTextSendMessage(s.title, s.id)
                    )
                }
            }
        }

        override fun onError(e: Throwable?) {
            activity.session?.id = 0L
        }
    }

    /**
     * Closing the popup sets ready and runs the connecting gate, which shows the ready view once 4
     * seconds have passed since the last token request.
     */
    private inner class BuyVipListener(
        private val activity: MediaGptActivity,
    ) : SimpleCallback() {
        override fun onDismiss(view: BasePopupView?) {
            super.onDismiss(view)
            activity.state = 1
            binding.tvVoiceType.visibility = View.VISIBLE
            finishConnecting()
        }
    }

    private inner class VoiceSelectorListener : SimpleCallback() {
        override fun onDismiss(view: BasePopupView?) {
            super.onDismiss(view)
        }
    }
}
