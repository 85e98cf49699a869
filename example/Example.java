/*
 * Runs three independent demonstrations in turn. Echo transforms are registered under
 * interface:version keys, fetched with Helper.find and invoked, then replaced by a later
 * registration of the same key and removed. A protocol byte is set on two threads to show that
 * each thread reads only its own value. Last, a callback component is stored in the holder,
 * initialised so that it invokes the container's callback(), and unset twice.
 */
import com.taobao.hsf.ProtocolThreadLocal;
import com.taobao.hsf.ServiceInvokeTransform;
import com.taobao.hsf.ServiceInvokeTransform.Helper;
import com.taobao.hsf.log.CallbackServiceHolder;
import com.taobao.hsf.log.impl.CallbackComponent;

public class Example {

    /**
     * Turns any call into a call with one String argument and puts its version before the reply;
     * the version also forms the second half of its registration key.
     */
    public static class EchoTransform extends ServiceInvokeTransform {
        private final String version;

        public EchoTransform(String version) {
            this.version = version;
        }

        public String[] transformRequestTypes(String methodName, Object[] requestObject,
                                              String[] requestTypes) {
            return new String[] { "java.lang.String" };
        }

        public Object[] transformRequest(String methodName, Object[] requestObject,
                                         String[] requestTypes) {
            // Only the first argument is kept, so {42} becomes {"42"}; an empty array throws
            // ArrayIndexOutOfBoundsException.
            return new Object[] { String.valueOf(requestObject[0]) };
        }

        public Object transformResponse(String methodName, Object[] requestObject,
                                        String[] requestTypes, Object responseObject) {
            return version + " " + responseObject;
        }

        public String serviceInterfaceName() {
            return "demo.Echo";
        }

        public String serviceVersion() {
            return version;
        }
    }

    public static class Container {
        public void callback() {
            System.out.println("callback() called");
        }
    }

    public static void main(String[] args) throws Exception {
        new EchoTransform("1.0").register();
        new EchoTransform("2.0").register();
        Object[] request = { 42 };
        for (String name : new String[] { "demo.Echo:1.0", "demo.Echo:2.0" }) {
            ServiceInvokeTransform t = Helper.find(name);
            // For "demo.Echo:1.0" this prints "java.lang.String 42 1.0 ok"; these transforms never
            // read the null request types.
            System.out.println(name + ": " + t.transformRequestTypes("m", request, null)[0] + " "
                               + t.transformRequest("m", request, null)[0] + " "
                               + t.transformResponse("m", request, null, "ok"));
        }
        EchoTransform newer = new EchoTransform("1.0");
        newer.register();
        // The second "1.0" registration replaced the first under the same key, so this prints
        // true.
        System.out.println("find gives the new one: " + (Helper.find("demo.Echo:1.0") == newer));
        Helper.remove("demo.Echo:1.0");
        System.out.println("after remove: " + Helper.find("demo.Echo:1.0"));

        ProtocolThreadLocal.setProtocol((byte) 1);
        Thread other = new Thread(() -> {
            ProtocolThreadLocal.setProtocol((byte) 2);
            System.out.println("second thread protocol " + ProtocolThreadLocal.getProtocol());
        });
        other.start();
        other.join();
        // Still 1, because the other thread's 2 was stored only for that thread, and join
        // guarantees that thread already ran.
        System.out.println("main thread protocol " + ProtocolThreadLocal.getProtocol());
        ProtocolThreadLocal.removeProtocol();

        CallbackComponent component = new CallbackComponent();
        component.setHSFContainer(new Container());
        CallbackServiceHolder.setCallbackService(component);
        CallbackServiceHolder.getCallbackService().init();
        // A different instance leaves the held component in place; only unsetting with the same
        // one clears the holder to null.
        CallbackServiceHolder.unsetCallbackService(new CallbackComponent());
        System.out.println("after unset with another: " + CallbackServiceHolder.getCallbackService());
        CallbackServiceHolder.unsetCallbackService(component);
        System.out.println("after unset with the same: " + CallbackServiceHolder.getCallbackService());
    }

}
