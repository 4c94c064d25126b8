package com.lordenor.teachparent.alioss;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lordenor.lib_core.webhost.IPConfig;

import java.util.Collections;

/**
 * Uploads a local file to Aliyun OSS under a given object key, reporting through
 * AsyncPutImageCallback on the SDK's worker thread.
 * <p>
 * Where it uploads is a setting, read from Java system properties: "teachparent.oss.endpoint"
 * (default: the backend host, IPConfig.test), "teachparent.oss.bucket" (default "teachparent"),
 * "teachparent.oss.accessKeyId" and "teachparent.oss.accessKeySecret". Outside Aliyun's own
 * hosts the bucket goes in the path: PUT endpoint/bucket/objectKey.
 */
public class OssService {

    private static final String KEY_ENDPOINT = "teachparent.oss.endpoint";
    private static final String KEY_BUCKET = "teachparent.oss.bucket";
    private static final String KEY_ACCESS_KEY_ID = "teachparent.oss.accessKeyId";
    private static final String KEY_ACCESS_KEY_SECRET = "teachparent.oss.accessKeySecret";

    private final Context context;
    private final String endpoint;
    private final String bucket;
    private AsyncPutImageCallback putImageCallback;

    public OssService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String configured = System.getProperty(KEY_ENDPOINT, IPConfig.test);
        // A trailing "/" would double the slash before the object key.
        while (configured != null && configured.endsWith("/")) {
            configured = configured.substring(0, configured.length() - 1);
        }
        this.endpoint = configured;
        this.bucket = System.getProperty(KEY_BUCKET, "teachparent");
    }

    public void setPutImageCallback(AsyncPutImageCallback putImageCallback) {
        this.putImageCallback = putImageCallback;
    }

    /**
     * Sends the file at localFilePath as objectKey with the given content type. The result comes
     * to the callback set before.
     */
    public void asyncPutImage(String objectKey, String localFilePath, String mimeType) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localFilePath);
        if (TextUtils.isEmpty(endpoint) || TextUtils.isEmpty(bucket)) {
            if (putImageCallback != null) {
                putImageCallback.onFailure(request, "OSS not configured: set " + KEY_ENDPOINT + " and " + KEY_BUCKET);
            }
            return;
        }
        if (!TextUtils.isEmpty(mimeType)) {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setContentType(mimeType);
            request.setMetadata(metadata);
        }
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setMaxErrorRetry(1);
        // A path in the endpoint (e.g. "http://host/oss") is kept in front of the bucket, and a host
        // that is not Aliyun's gets the bucket in the path rather than in the host name.
        configuration.setCustomPathPrefixEnable(true);
        configuration.setPathStyleAccessEnable(true);
        configuration.setCustomCnameExcludeList(Collections.singletonList(Uri.parse(endpoint).getHost()));
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty(KEY_ACCESS_KEY_ID, "unset"), System.getProperty(KEY_ACCESS_KEY_SECRET, "unset"));
        OSS oss = new OSSClient(context, endpoint, credentialProvider, configuration);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                if (putImageCallback != null) {
                    putImageCallback.onSuccess(putObjectRequest, putObjectResult);
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                  ServiceException serviceException) {
                String message;
                if (serviceException != null) {
                    message = serviceException.getStatusCode() + " " + serviceException.getErrorCode()
                            + ": " + serviceException.getRawMessage();
                } else if (clientException != null) {
                    message = clientException.getMessage();
                } else {
                    message = "upload failed";
                }
                if (putImageCallback != null) {
                    putImageCallback.onFailure(putObjectRequest, message);
                }
            }
        });
    }

    public interface AsyncPutImageCallback {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, String message);
    }
}
