package com.pribebex.guawan.store.base;

import android.app.Application;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.JLibrary;
import com.pribebex.guawan.store.channel.ChannelInfoUtils;
import com.pribebex.guawan.store.db.SQLiteDbHelper;
import com.pribebex.guawan.store.http.okgo.HttpLoggingInterceptor;
import com.pribebex.guawan.store.http.okgo.OkGo;
import com.pribebex.guawan.store.http.okgo.cache.CacheMode;
import com.pribebex.guawan.store.http.okgo.cookie.CookieJarImpl;
import com.pribebex.guawan.store.http.okgo.cookie.store.MemoryCookieStore;
import com.pribebex.guawan.store.http.okgo.model.HttpHeaders;
import com.pribebex.guawan.store.third.ThirdUtils;
import com.pribebex.guawan.store.tools.MCUtils;
import com.pribebex.guawan.store.ui.activity.LoginAccountActivity;
import com.pribebex.guawan.store.ui.activity.LoginPhoneActivity;
import com.pribebex.guawan.store.ui.fragment.HomeVideoTJFragment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodNode;

public class BaseApplication extends Application {
    /**
     * The app's classes with @BusUtils.Bus methods. BusUtils delivers only to the methods that its
     * Gradle plugin records, and this build has no such plugin: initBus does its work.
     */
    private static final Class<?>[] BUS_CLASSES = {LoginAccountActivity.class, LoginPhoneActivity.class,
            HomeVideoTJFragment.class};

    static {
        // Once per process, before any screen registers with BusUtils.
        initBus();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before any of the init steps below.
        MCUtils.con = this;

        // 工具类初始化
        Utils.init(this);

        // 移动安全联盟
        try {
            // A failure here is caught so the remaining init steps still run.
            JLibrary.InitEntry(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 渠道信息初始化
        ChannelInfoUtils.getInstance().init(this);

        // 数据库初始化
        SQLiteDbHelper.initDatabase(this);

        // okgo 初始化
        initOkGo();

        // 下载初始化
        Aria.init(this);

        // 三方初始化
        ThirdUtils.init(this);
    }

    /**
     * Records each @BusUtils.Bus method of BUS_CLASSES as the plugin would: tag, class, method,
     * parameter type and name, sticky, thread mode and priority. The annotation is kept only in the
     * class file, so it is read from there.
     */
    private static void initBus() {
        try {
            Method registerBus = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            registerBus.setAccessible(true);
            for (Class<?> c : BUS_CLASSES) {
                ClassNode node = new ClassNode();
                try (InputStream in = c.getResourceAsStream(c.getSimpleName() + ".class")) {
                    new ClassReader(in).accept(node, 0);
                }
                for (MethodNode method : node.methods) {
                    if (method.invisibleAnnotations == null) {
                        continue;
                    }
                    for (AnnotationNode bus : method.invisibleAnnotations) {
                        if (bus.desc.equals(Type.getDescriptor(BusUtils.Bus.class))) {
                            registerBus.invoke(null, busArgs(c, method, bus));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** registerBus4Test's arguments for one method, with the annotation's defaults where it sets none. */
    private static Object[] busArgs(Class<?> c, MethodNode method, AnnotationNode bus) {
        // the annotation's values come as name, value pairs; an enum value as {type, name}
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < bus.values.size(); i += 2) {
            values.put((String) bus.values.get(i), bus.values.get(i + 1));
        }
        Type[] params = Type.getArgumentTypes(method.desc);
        String paramType = "", paramName = "";
        if (params.length > 0) {
            paramType = params[0].getClassName();
            int firstParam = (method.access & Opcodes.ACC_STATIC) == 0 ? 1 : 0;
            for (LocalVariableNode local : method.localVariables) {
                if (local.index == firstParam) {
                    paramName = local.name;
                }
            }
        }
        String threadMode = ((String[]) values.getOrDefault("threadMode", new String[]{"", "POSTING"}))[1];
        return new Object[]{values.get("tag"), c.getName(), method.name, paramType, paramName,
                values.getOrDefault("sticky", false), threadMode, values.getOrDefault("priority", 0)};
    }

    /**
     * Builds the shared client for all OkGo requests with 10 s read, write and connect timeouts.
     * Every request gets a form-encoded Content-Type. Responses are not cached and failed calls
     * are not retried.
     */
    private void initOkGo() {
        //OkGo日志打印相关配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.WARNING);

        // The interceptor must be added before builder.build() below, or the client will not log.
        builder.addInterceptor(loggingInterceptor);
        //全局的读取超时时间
        builder.readTimeout(10000L, TimeUnit.MILLISECONDS);
        //全局的写入超时时间
        builder.writeTimeout(10000L, TimeUnit.MILLISECONDS);
        //全局的连接超时时间
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        // Cookies live only in memory, so they are lost when the process ends.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        //设置公共请求头
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        //启用OkGo
        OkGo.getInstance().init(this)
                //全局统一的公共请求头
                .addCommonHeaders(httpHeaders)
                //全局统一的OkHttpClient
                .setOkHttpClient(builder.build())
                //全局统一的缓存模式，默认不使用缓存
                .setCacheMode(CacheMode.NO_CACHE)
                //全局统一的缓存时间，默认永不过期
                .setCacheTime(-1L)
                //重试次数
                .setRetryCount(0);

    }
}
