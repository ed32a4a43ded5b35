package unnamed;

import java.io.IOException;

public class HttpCallDispatcher {

    public HttpConfig2 httpConfig;
    public TaskExecutor executor;
    public static volatile HttpCallDispatcher instance;

    public HttpCallDispatcher(HttpConfig2 httpConfig2) {
        if (httpConfig2 == null) {
            httpConfig = new HttpConfig2();
        } else {
            httpConfig = httpConfig2;
        }
        executor=TaskExecutor.getDefault();
    }

    /**
     * Double-checked locking on a volatile field. Only the first call's config is used, and later
     * arguments are ignored.
     */
    public static HttpCallDispatcher getInstance(HttpConfig2 httpConfig2){
        if (instance == null) {
            synchronized (HttpCallDispatcher.class){
                if(instance == null){
                    instance = new HttpCallDispatcher(httpConfig2);
                }
            }
        }
        return instance;
    }

    public void enqueue(Request resRequest, ResponseParser responseParser) {
        // A null parser is replaced by DEFAULT, so the notify methods always receive a parser from
        // here.
        final ResponseParser parser = responseParser == null ? ResponseParser.DEFAULT :responseParser ;
        final int id = resRequest.getMeta().getId();
        resRequest.getCall().enqueue(new Callback(){
            @Override
            public void onResponse(Call httpCall, Response response) {
                try {
                    // A cancelled call is reported through onFailure and never reaches parse.
                    if (httpCall.isCanceled()) {
                        notifyFailure(httpCall,new IOException("Canceled!") , parser, id);
                        return;
                    }
                    if (!parser.isSuccess(response,id)) {
                        notifyFailure(httpCall, new IOException("request failed , reponse's code is : " + response.code()), parser, id);
                        return;
                    }
                    Object o = parser.parse(response, id);
                    notifySuccess(o, parser, id);
                } catch (final Exception e) {
                    notifyFailure(httpCall, e, parser, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(call,e,parser,id);
            }
        });
    }

    public static RequestBuilder newBuilder(){ return new RequestBuilder();}
    public static HttpCallDispatcher getDefault(){ return HttpCallDispatcher.getInstance(null);}
    public HttpConfig2 getHttpConfig(){return httpConfig;}
    /**
     * notifyFailure
     */
    public void notifyFailure(final Call httpCall, final Exception e, final ResponseParser responseParser, final int id) {
        if(responseParser==null){
            return;
        }
        // Callbacks run on the executor rather than the network thread. onFinish always follows
        // onFailure or onSuccess.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                responseParser.onFailure(httpCall, e, id);
                responseParser.onFinish(id);
            }
        });
    }
    /**
     * notifySuccess
     */
    public void notifySuccess(final Object o, final ResponseParser responseParser,final int id) {
        if(responseParser==null){
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                responseParser.onSuccess(o,id);
                responseParser.onFinish(id);
            }
        });
    }
}
