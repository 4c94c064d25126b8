/*
 * Tests the shared network layer through the app's feedback models, reading each answer
 * synchronously with blockingFirst. The first test checks that a saved login token is sent, that
 * the reply is parsed into the entity, and that an empty token gets a different code. The second
 * swaps the host and shows that the cached service keeps calling the old one until
 * APIService.clearService is called. It also shows that a transport failure reaches
 * BaseObserver.onBaseError.
 */
package com.lordenor.teachparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lordenor.lib_core.Http.APIService;
import com.lordenor.lib_core.Http.BaseObserver;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.teachparent.stub.BackendStub;
import com.lordenor.teachparent.ui.my.entity.FeedbackBean;
import com.lordenor.teachparent.ui.my.entity.FeedbackListEntity;
import com.lordenor.teachparent.ui.my.model.FeedbackListModel;
import com.lordenor.teachparent.ui.my.model.FeedbackModel;
import com.lordenor.teachparent.utils.SPUtils;

import io.reactivex.disposables.Disposable;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** The rules of lib_core that every job rests on, through the app's own models. */
public class LibCoreTest extends AppTestBase {

    @Test
    public void modelsSendTheSavedTokenToTheSetHostAndReadTheAnswerAsTheEntity() {
        loggedInAs("13900000001");
        // The add returns code 20000, and the list that follows holds exactly that one opinion.
        assertEquals(20000, new FeedbackModel().addOpinionPage(
                new FeedbackBean("more lessons", "2026-12-16 08:00:00", "", "13900000001")).blockingFirst().getCode());

        FeedbackListEntity page = new FeedbackListModel().getOpinionPage(1, 10).blockingFirst();
        assertEquals(20000, page.getCode());
        assertEquals(1, page.getData().getTotal());
        assertEquals("more lessons", page.getData().getRecords().get(0).getContent());

        // With the token emptied, the same request gets code 10013 instead of data.
        SPUtils.getSPUtils().setToken("");
        assertEquals(10013, new FeedbackListModel().getOpinionPage(1, 10).blockingFirst().getCode());
    }

    @Test
    public void theServiceKeepsItsHostUntilClearedAndFailuresReachOnBaseError() throws Exception {
        loggedInAs("13900000001");
        // This first call sets up the service on the current host.
        new FeedbackListModel().getOpinionPage(1, 10).blockingFirst();
        // A second stub with empty data, "{}", stands ready as the new host.
        BackendStub other = BackendStub.start(0, "{}");
        try {
            IPConfig.testHost = other.baseUrl();
            backend.stop();
            assertFailure();
            // Only after clearing is the service rebuilt, so this request reaches the other stub,
            // which answers 10013.
            APIService.clearService();
            assertEquals(10013, new FeedbackListModel().getOpinionPage(1, 10).blockingFirst().getCode());
        } finally {
            // Stopped in finally, so the second stub does not outlive a failed assertion.
            other.stop();
        }
    }

    /** The cached service still calls the stopped host: the failure goes to onBaseError. */
    private void assertFailure() {
        // The observer only stores the error; it is checked right after subscribe, which relies on
        // the failure arriving before subscribe returns.
        AtomicReference<Throwable> error = new AtomicReference<>();
        new FeedbackListModel().getOpinionPage(1, 10).subscribe(new BaseObserver<FeedbackListEntity>(null) {
            @Override
            public void onBaseError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FeedbackListEntity entity) {
            }

            @Override
            public void onComplete() {
            }
        });
        assertNotNull(error.get());
        assertTrue(error.get() instanceof java.io.IOException);
    }
}
