/*
 * Boots the whole application on a random port and checks it from the registry up: the three
 * processes are found by id, each sub-process is run directly, the decision handler's failure path
 * is tried on its own, and the REST flow and the started-instance metric are checked over HTTP.
 * The decision services and the API server start in the static initializer, before the Spring
 * context, and every test shares that one context.
 */
package org.kie.kogito.examples.onboarding;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.kie.kogito.addons.springboot.k8s.workitems.SpringDiscoveredEndpointCaller;
import org.kie.kogito.examples.onboarding.stubs.DecisionServices;
import org.kie.kogito.examples.onboarding.stubs.KubernetesApi;
import org.kie.kogito.internal.process.runtime.KogitoWorkItemManager;
import org.kie.kogito.process.Process;
import org.kie.kogito.process.ProcessInstance;
import org.kie.kogito.process.Processes;
import org.kie.kogito.process.workitems.impl.KogitoWorkItemImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.actuate.observability.AutoConfigureObservability;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;

/**
 * Runs the service against the stand-ins of stubs/, started once on free ports. Metrics are served
 * as when the service runs.
 */
@AutoConfigureObservability
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OnboardingTest {

    /**
     * Set once in the static initializer and read by kubernetesApi when the context is built.
     */
    private static final String API_URL;

    static {
        try {
            // Port 0 lets the system pick a free port; the ports actually bound are read back and
            // passed to KubernetesApi.start.
            int hrPort = DecisionServices.startHr(0).getAddress().getPort();
            int payrollPort = DecisionServices.startPayroll(0).getAddress().getPort();
            API_URL = KubernetesApi.start(0, hrPort, payrollPort).getKubernetesMockServer().url("/");
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so the IOException is
            // wrapped; it reaches JUnit as ExceptionInInitializerError, and every test in the
            // class fails.
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void kubernetesApi(DynamicPropertyRegistry registry) {
        // Registered through a supplier, this points the Spring Cloud Kubernetes client at the
        // server started above, which the endpoint caller then uses for discovery.
        registry.add("spring.cloud.kubernetes.client.master-url", () -> API_URL);
    }

    @Autowired
    TestRestTemplate http;

    @Autowired
    Processes processes;

    @Autowired
    @Qualifier("onboarding.setupHR")
    Process<SetupHRModel> setupHR;

    @Autowired
    @Qualifier("onboarding.setupPayroll")
    Process<SetupPayrollModel> setupPayroll;

    @Autowired
    SpringDiscoveredEndpointCaller endpointCaller;

    /**
     * Only the names, the birth date and the country are set; personalId, street, city and zip
     * code stay null. The birth date is a fixed day of birthYear at midnight UTC.
     */
    static Employee employee(String country, int birthYear) {
        Address address = new Address();
        address.setCountry(country);
        Employee employee = new Employee();
        employee.setFirstName("Mark");
        employee.setLastName("Test");
        employee.setBirthDate(Date.from(LocalDate.of(birthYear, 4, 1).atStartOfDay(ZoneOffset.UTC).toInstant()));
        employee.setAddress(address);
        return employee;
    }

    static Date lastDayOfMonth() {
        LocalDate today = LocalDate.now();
        // Expected payment date: the last day of the current month at midnight UTC, so day 30 in a
        // 30-day month and day 28 or 29 in February.
        return Date.from(today.withDayOfMonth(today.lengthOfMonth()).atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    @Test
    void registersTheThreeProcessesUnderTheirIds() {
        // Bean names double as process ids, so exactly the three process beans appear; isSameAs
        // shows the registry returns the injected singleton rather than a new process.
        assertThat(processes.processIds()).containsExactlyInAnyOrder("onboarding.onboarding", "onboarding.setupHR", "onboarding.setupPayroll");
        assertThat(processes.processById("onboarding.onboarding")).isInstanceOf(OnboardingProcess.class);
        assertThat(processes.processById("onboarding.setupHR")).isSameAs(setupHR);
    }

    @Test
    void setupHRAssignsDepartmentAndManager() {
        SetupHRModel model = new SetupHRModel();
        model.setEmployee(employee("US", 1970));
        ProcessInstance<SetupHRModel> instance = setupHR.createInstance(model);
        // The status is already completed after start(), because each decision call completes its
        // work item inside executeWorkItem.
        instance.start();

        assertThat(instance.status()).isEqualTo(ProcessInstance.STATE_COMPLETED);
        assertThat(instance.variables().getDepartment()).isEqualTo("Engineering");
        assertThat(instance.variables().getManager()).isEqualTo("Mary Jones");
    }

    @Test
    void setupPayrollGivesUsEmployeesAPaymentDate() {
        SetupPayrollModel model = new SetupPayrollModel();
        model.setEmployee(employee("US", 1970));
        ProcessInstance<SetupPayrollModel> instance = setupPayroll.createInstance(model);
        instance.start();

        assertThat(instance.status()).isEqualTo(ProcessInstance.STATE_COMPLETED);
        SetupPayrollModel result = instance.variables();
        // The three separate outputs and the payroll object built from them must agree: 27 days,
        // 35.0 and the month's last day for this US employee.
        assertThat(result.getVacationDays()).isEqualTo(27);
        assertThat(result.getTaxRate()).isEqualTo(35.0);
        assertThat(result.getPaymentDate()).isEqualTo(lastDayOfMonth());
        assertThat(result.getPayroll()).extracting(Payroll::getVacationDays, Payroll::getTaxRate, Payroll::getPaymentDate)
                .containsExactly(27, 35.0, lastDayOfMonth());
    }

    @Test
    void setupPayrollGivesOtherEmployeesNoPaymentDate() {
        SetupPayrollModel model = new SetupPayrollModel();
        model.setEmployee(employee("DE", 1995));
        ProcessInstance<SetupPayrollModel> instance = setupPayroll.createInstance(model);
        instance.start();

        assertThat(instance.status()).isEqualTo(ProcessInstance.STATE_COMPLETED);
        // For an employee outside the US the payment date stays null, while days and rate are 22
        // and 22.5.
        assertThat(instance.variables().getPayroll()).extracting(Payroll::getVacationDays, Payroll::getTaxRate, Payroll::getPaymentDate)
                .containsExactly(22, 22.5, null);
    }

    @Test
    void aFailedDecisionCallFailsTheWorkItem() {
        KogitoWorkItemImpl workItem = new KogitoWorkItemImpl();
        workItem.setId("1");
        // The decision is asked for an employee outside the US; the test expects the handler to
        // throw and the mocked manager never to be called, so the work item is never completed.
        workItem.setParameter("Namespace", KubernetesApi.NAMESPACE);
        workItem.setParameter("Decision", "payments/date");
        workItem.setParameter("employee", employee("DE", 1995));
        KogitoWorkItemManager manager = mock(KogitoWorkItemManager.class);

        assertThatThrownBy(() -> new DecisionTaskWorkItemHandler(endpointCaller).executeWorkItem(workItem, manager)).isInstanceOf(RuntimeException.class);
        verifyNoInteractions(manager);
    }

    @Test
    @SuppressWarnings("unchecked")
    void onboardsListsAndCompletesTheReviewTask() {
        Map<String, Object> started = http.postForObject("/onboarding", Map.of("employee", employee("US", 1970)), Map.class);
        String id = (String) started.get("id");
        assertThat(started).containsEntry("manager", "Mary Jones").containsEntry("department", "Engineering");
        // Jackson writes the Date as ISO text with milliseconds and a +00:00 offset, so the
        // expected value is the last day's LocalDate text followed by T00:00:00.000+00:00.
        assertThat((Map<String, Object>) started.get("payroll")).containsEntry("vacationDays", 27).containsEntry("taxRate", 35.0)
                .containsEntry("paymentDate", LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()) + "T00:00:00.000+00:00");

        List<Map<String, Object>> tasks = http.getForObject("/onboarding/" + id + "/tasks", List.class);
        assertThat(tasks).hasSize(1);
        assertThat(tasks.get(0)).containsEntry("name", "ReviewOnboarding").containsEntry("phase", "active");
        assertThat((Map<String, Object>) tasks.get(0).get("parameters")).containsEntry("manager", "Mary Jones").containsKey("payroll");
        String taskId = (String) tasks.get(0).get("id");

        // wrong-id triggers WorkItemNotFoundException and OtherTask fails the name filter; both
        // must answer 404 and leave the task open for the completion below.
        assertThat(http.postForEntity("/onboarding/" + id + "/ReviewOnboarding/wrong-id", null, Map.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(http.postForEntity("/onboarding/" + id + "/OtherTask/" + taskId, null, Map.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);

        Map<String, Object> completed = http.postForObject("/onboarding/" + id + "/ReviewOnboarding/" + taskId, null, Map.class);
        assertThat(completed).containsEntry("id", id).containsEntry("department", "Engineering");
        // Completing the only task lets the instance reach its end node, after which the task
        // lookup finds nothing and answers 404.
        assertThat(http.getForEntity("/onboarding/" + id + "/tasks", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    @Test
    void unknownInstancesAreNotFound() {
        assertThat(http.getForEntity("/onboarding/unknown/tasks", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(http.postForEntity("/onboarding/unknown/ReviewOnboarding/1", null, String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
    }

    @Test
    void countsStartedOnboardings() {
        http.postForObject("/onboarding", Map.of("employee", employee("DE", 1995)), Map.class);

        // The pattern wants the started counter with the onboarding process id as a label and a
        // value starting with a digit from 1 to 9, so any nonzero count passes; the number is not
        // pinned because other tests in the shared context also start onboardings.
        assertThat(http.getForObject("/actuator/prometheus", String.class))
                .containsPattern("kogito_process_instance_started_total\\{[^}]*process_id=\"onboarding.onboarding\"[^}]*} [1-9]");
    }
}
