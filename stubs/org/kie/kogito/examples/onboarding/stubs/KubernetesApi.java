/*
 * Stand-in for the Kubernetes API that the discovery of the decision services queries: fabric8's
 * mock API server in CRUD mode, on this machine. Namespace "test" holds two Services, "hr"
 * labelled department/first and "payroll" labelled vacations/days, taxes/rate and payments/date,
 * whose clusterIP and port point at the stand-in decision services started beside it.
 *
 * main(apiPort, hrPort, payrollPort) starts all three; the defaults are 8180, 8181 and 8182.
 */
package org.kie.kogito.examples.onboarding.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.Map;

import io.fabric8.kubernetes.api.model.ServiceBuilder;
import io.fabric8.kubernetes.client.server.mock.KubernetesServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KubernetesApi {

    public static final String NAMESPACE = "test";

    public static KubernetesServer start(int apiPort, int hrPort, int payrollPort) throws IOException {
        KubernetesServer server = new KubernetesServer(false, true, InetAddress.getLoopbackAddress(), apiPort, Collections.emptyList());
        server.before();
        addService(server, "hr", hrPort, Map.of("department/first", "hr"));
        addService(server, "payroll", payrollPort, Map.of("vacations/days", "payroll", "taxes/rate", "payroll", "payments/date", "payroll"));
        return server;
    }

    private static void addService(KubernetesServer server, String name, int port, Map<String, String> labels) {
        server.getClient().services().inNamespace(NAMESPACE).resource(new ServiceBuilder()
                .withNewMetadata().withName(name).withNamespace(NAMESPACE).withLabels(labels).endMetadata()
                .withNewSpec().withClusterIP("127.0.0.1").addNewPort().withName("http").withPort(port).endPort().endSpec()
                .build()).create();
    }

    public static void main(String[] args) throws IOException {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        int hrPort = args.length > 1 ? Integer.parseInt(args[1]) : 8181;
        int payrollPort = args.length > 2 ? Integer.parseInt(args[2]) : 8182;
        // The mock server logs every request at DEBUG; INFO is enough by hand.
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)).setLevel(ch.qos.logback.classic.Level.INFO);
        DecisionServices.startHr(hrPort);
        DecisionServices.startPayroll(payrollPort);
        KubernetesServer server = start(apiPort, hrPort, payrollPort);
        System.out.println("Kubernetes API stand-in at " + server.getKubernetesMockServer().url("/")
                + ", decision services on ports " + hrPort + " and " + payrollPort);
    }
}
