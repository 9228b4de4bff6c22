/*
 * Singleton that batches user questions, sends them as a chat-completions POST through OkHttp, and
 * passes the first choice's reply text to a callback. sendPostRequest replaces the pending list
 * with a single question, and sendPostRequest2 appends to it. Both restart a 400 ms Handler delay,
 * so a burst of calls yields a single request. When the delay expires, the list is copied under
 * LOCK and the call is enqueued asynchronously. The callback receives an empty string on transport
 * failure or a non-success status, and it runs on OkHttp's callback thread.
 */
package com.alveren.http.ai;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.alveren.common.MyLog;
import com.alveren.widget.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AiRequstUtils {
    private static final String TAG = "AiRequstUtils";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    private static volatile AiRequstUtils instance;

    /**
     * Only the first caller's context is stored; later getInstance arguments are ignored.
     */
    private Context mContext;
    /**
     * Questions waiting to be sent, guarded by LOCK; each one becomes a separate user message.
     */
    private List<String> mQuestionList = new ArrayList<>();

    private AiResultCb mAiResultCb;
    /**
     * Blocks resubmitting the same question through sendPostRequest until a response or failure
     * resets it to "NONE". While idle, a question equal to "NONE" is dropped.
     */
    private String mLast = "NONE";

    public interface AiResultCb {
        void onResult(String result);
        /**
         * Returning true switches the request to the larger model name.
         */
        default boolean isPlusMode() {
            return false;
        }
    }

    /**
     * Bound to the Looper of the thread that constructed the singleton. Message 0 is the delayed
     * trigger for sending.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            l_sendPostRequest();
            return true;
        }
    });

    public static AiRequstUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AiRequstUtils.class) {
                if (instance == null) {
                    instance = new AiRequstUtils(context);
                }
            }
        }

        return instance;
    }

    private AiRequstUtils(Context context) {
        this.mContext = context;
    }

    public void sendPostRequest(String question, AiResultCb resultCb) {
        if (StringUtil.isEmpty(question)) {
            return;
        }

        if (StringUtil.equals(question, mLast)) {
            return;
        }

        mAiResultCb = resultCb;

        // Example: three calls 100 ms apart each remove the pending message, so one request goes
        // out 400 ms after the last call, carrying only the last question.
        synchronized (LOCK) {
            mLast = question;
            mQuestionList.clear();
            mQuestionList.add(question);
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 400);
        }
    }

    /**
     * Appends without a duplicate check and without replacing the callback, so the reply goes to
     * the callback from the latest sendPostRequest.
     */
    public void sendPostRequest2(String question) {
        if (StringUtil.isEmpty(question)) {
            return;
        }

        synchronized (LOCK) {
            mQuestionList.add(question);
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 400);
        }
    }

    private void l_sendPostRequest() {
        MyLog.e("ss" ,"shen, l_sendPostRequest ---002 ");

        // The model is chosen when the timer fires, from whichever callback is current at that
        // moment.
        String an_model = "qwen-turbo";
        if (mAiResultCb != null && mAiResultCb.isPlusMode()){
            an_model = "qwen-plus";
        }

        synchronized (LOCK) {
            // The URL can be overridden by a system property. Passing a copy means later edits to
            // the list do not change this request, and the response can remove exactly what was
            // sent.
            l_sendPostRequest(System.getProperty("baibian.ai.url", "https://dashscope.aliyuncs.com/compatible-mode/v1/chat/completions"),
                    "YOUR_API_KEY", an_model, new ArrayList<>(mQuestionList), mAiResultCb);
        }
    }

    private static final String LOCK = "AiRequstUtils_LOCK";

    /**
     * A new client is built for every request: 60 seconds for each of connect, read and write, and
     * 120 seconds for the whole call.
     */
    private void l_sendPostRequest(String url, String apiKey, String model, List<String> questionList, AiResultCb resultCb) {
        // 设置连接超时和读取超时等属性
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .callTimeout(120, TimeUnit.SECONDS)
                .build();

        // 构造请求体
        JSONObject rootJson = new JSONObject();
        try {
            JSONArray messagesArray = new JSONArray();
            // Messages keep the list's order.
            buildRequestBody(messagesArray, questionList);

            rootJson.put("model", model);
            rootJson.put("messages", messagesArray);
        } catch (Exception e) {
            Log.e(TAG, "Error creating JSON body", e);
            return;
        }

        MyLog.e("ss" ,"shen, jsonBody = " + rootJson.toString());
        RequestBody body = RequestBody.create(rootJson.toString(), MediaType.get("application/json; charset=utf-8"));

        // 创建 POST 请求
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Authorization", "Bearer " + apiKey)
                .addHeader("Content-Type", "application/json")
                .build();

        // 执行请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failed", e);
                synchronized (LOCK) {
                    // Resetting mLast lets the same question be sent again.
                    mLast = "NONE";
                }
                if (resultCb != null) resultCb.onResult("");
            }

            @Override
            public void onResponse(Call call, Response response) {
                synchronized (LOCK) {
                    mLast = "NONE";
                    // Questions appended while the request was in flight remain, unless they equal
                    // one that was sent.
                    mQuestionList.removeAll(questionList);
                }

                try {
                    if (!response.isSuccessful()) {
                        MyLog.i(TAG, "Unexpected code " + response);
                        if (resultCb != null) resultCb.onResult("");
                        return;
                    }
                    // Reads the whole body into memory and closes it.
                    String string = response.body().string();
                    MyLog.i(TAG, "Response: " + string);

                    // Parse errors and a missing choice are caught below and printed; in those
                    // cases the callback is not called.
                    AiRespBean aiRespBean = new Gson().fromJson(string, AiRespBean.class);
                    postHttpService(aiRespBean, questionList, resultCb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void buildRequestBody(JSONArray messagesArray, List<String> questionList) throws Exception {
        for (String question : questionList) {
            JSONObject messageObject = new JSONObject();
            messageObject.put("role", "user");
            messageObject.put("content", question);
            messagesArray.put(messageObject);
        }
    }

    private void postHttpService(AiRespBean aiRespBean, List<String> questionList, AiResultCb resultCb) {

        MyLog.i(TAG, "postHttpService  ----b");
        // Only the first choice is used; any other choices are ignored.
        AiRespBean.Choice choice = aiRespBean.getChoices().get(0);
        String content = choice.getMessage().getContent();
        if (resultCb != null) resultCb.onResult(content);
    }
}
