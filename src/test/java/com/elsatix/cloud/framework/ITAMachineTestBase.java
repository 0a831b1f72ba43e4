/*
 * Shared setup for ITAMachine tests. Before each test it starts the app's repository and waits up
 * to 30 s for the app to be authorized. Reply turns any callback interface into a dynamic proxy
 * that records the first call it receives. success() pumps the host until that call arrives and
 * fails unless it was onSuccess. login() combines the two to sign the seeded user in through
 * ITAMachine.userLogin.
 */
package com.elsatix.cloud.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsatix.cloud.framework.callback.ITALoginResultCallback;
import com.elsatix.modernfires.tools.AppTestBase;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.junit.Before;

/**
 * For tests of ITAMachine's own jobs: the app's Application starts ITAMachine through the
 * repository, and the cloud stand-in has authorized the app before each test.
 */
public abstract class ITAMachineTestBase extends AppTestBase {

    @Before
    public void startMachine() throws Exception {
        // The return value is dropped; the call is made so that ITAMachine is started before the
        // wait below.
        repository();
        // The first test of a run also warms up TLS and the sandbox, which takes longer on a busy host.
        assertTrue("not authorized",
                host.await(30000, () -> repository().aflamoState().isAuthorityEnabled()));
    }

    /** What a callback was called with: its method name and arguments. */
    protected static final class Reply {
        /**
         * Both fields are volatile so that a write from a callback thread is seen by the test
         * thread polling in host.await.
         */
        volatile String method;
        volatile Object[] args;

        /** A callback of this interface that records its first call here. */
        <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, m, a) -> {
                        // Object's own methods are answered here and never recorded as a reply:
                        // equals is identity, hashCode is the identity hash, and toString names
                        // the interface.
                        if (m.getDeclaringClass() == Object.class) {
                            return m.getName().equals("equals") ? proxy == a[0]
                                    : m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy)
                                    : "Reply(" + type.getSimpleName() + ")";
                        }
                        // Only the first call is kept, and later calls leave both fields
                        // unchanged. args is written before method, so once a waiter sees method
                        // set, args is already filled.
                        if (method == null) {
                            // A method without parameters gives a null array, which is stored as
                            // an empty one so that Arrays.toString and arg() still work.
                            args = a == null ? new Object[0] : a;
                            method = m.getName();
                        }
                        // Returning null suits callback methods declared void.
                        return null;
                    }));
        }

        Object arg(int i) {
            // Before any answer, args is null. On a reply with no arguments, any index throws
            // ArrayIndexOutOfBoundsException.
            return args[i];
        }
    }

    /** Pumps until the callback answers; fails unless it answered with onSuccess. */
    protected Reply success(Reply reply) throws Exception {
        assertTrue("no answer", host.await(15000, () -> reply.method != null));
        assertEquals("answer " + Arrays.toString(reply.args), "onSuccess", reply.method);
        return reply;
    }

    /** Sends a request through ITAMachine (its task id must be positive) and awaits onSuccess. */
    protected Reply success(int taskId, Reply reply) throws Exception {
        assertTrue("task id " + taskId, taskId > 0);
        return success(reply);
    }

    /** Logs the seeded user in through the SDK's own login; returns the user id. */
    protected String login() throws Exception {
        Reply r = new Reply();
        // "86" and "" are passed through as given. The first onSuccess argument is cast to String
        // and returned as the user id.
        return (String) success(ITAMachine.userLogin(USER, PASSWORD, "86", "",
                r.as(ITALoginResultCallback.class)), r).arg(0);
    }
}
