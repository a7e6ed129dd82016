/*
 * Builds and serves an executable payroll-setup workflow. process() assembles the graph. A start
 * node feeds an inclusive split, which always sends the flow to the vacation-day and tax-rate work
 * items. Only when the employee's country is US, ignoring case, does it also send the flow to the
 * payment-date work item. Those branches converge at an OR join, and a script node then packs the
 * three results into a Payroll stored in the payroll variable before the flow ends. The
 * createInstance overloads wrap a SetupPayrollModel, plus an optional business key or correlation,
 * with a fresh runtime in a SetupPayrollProcessInstance.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Arrays;
import java.util.Date;

import org.jbpm.process.core.datatype.DataTypeResolver;
import org.jbpm.ruleflow.core.RuleFlowProcessFactory;
import org.jbpm.ruleflow.core.factory.ActionNodeFactory;
import org.jbpm.ruleflow.core.factory.EndNodeFactory;
import org.jbpm.ruleflow.core.factory.JoinFactory;
import org.jbpm.ruleflow.core.factory.SplitFactory;
import org.jbpm.ruleflow.core.factory.StartNodeFactory;
import org.jbpm.ruleflow.core.factory.WorkItemNodeFactory;
import org.jbpm.workflow.core.node.Join;
import org.jbpm.workflow.core.node.Split;
import org.kie.api.runtime.process.WorkflowProcessInstance;
import org.kie.kogito.Model;
import org.kie.kogito.app.Application;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.correlation.CorrelationService;
import org.kie.kogito.internal.process.runtime.KogitoWorkItemHandler;
import org.kie.kogito.process.impl.AbstractProcess;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The bean name is the same string that process() passes to createProcess as the process id.
 */
@Component("onboarding.setupPayroll")
public class SetupPayrollProcess extends AbstractProcess<SetupPayrollModel> {

    /**
     * Spring injects the application and correlation service. The empty KogitoWorkItemHandler
     * array means this constructor hands the base class no work-item handlers of its own.
     */
    @Autowired
    public SetupPayrollProcess(Application application, CorrelationService correlationService) {
        super(application, Arrays.asList(new KogitoWorkItemHandler[0]), correlationService);
        // activate() runs last, after super() has stored the application, handler list and
        // correlation service.
        activate();
    }

    /**
     * Skips both the base-class wiring and activate(), so an object built this way has no
     * application or correlation service set by this class.
     */
    public SetupPayrollProcess() {
    }

    @Override
    public SetupPayrollProcessInstance createInstance(SetupPayrollModel value) {
        // Each instance gets its own runtime from createProcessRuntime(); runtimes are not shared
        // between instances created here.
        return new SetupPayrollProcessInstance(this, value, createProcessRuntime());
    }

    @Override
    public SetupPayrollProcessInstance createInstance(String businessKey, SetupPayrollModel value) {
        return new SetupPayrollProcessInstance(this, value, businessKey, createProcessRuntime());
    }

    @Override
    public SetupPayrollProcessInstance createInstance(String businessKey, CompositeCorrelation correlation, SetupPayrollModel value) {
        // Same as the business-key variant, but also hands the composite correlation to the
        // instance.
        return new SetupPayrollProcessInstance(this, value, businessKey, createProcessRuntime(), correlation);
    }

    @Override
    public SetupPayrollModel createModel() {
        // Starts with an empty model; the variables declared in process() are not filled in here.
        return new SetupPayrollModel();
    }

    @Override
    public SetupPayrollProcessInstance createInstance(Model value) {
        // The cast throws ClassCastException for any Model that is not a SetupPayrollModel.
        // Otherwise it delegates to the typed overload, so both paths build the instance the same
        // way.
        return createInstance((SetupPayrollModel) value);
    }

    @Override
    public SetupPayrollProcessInstance createInstance(String businessKey, Model value) {
        return createInstance(businessKey, (SetupPayrollModel) value);
    }

    @Override
    public SetupPayrollProcessInstance createInstance(WorkflowProcessInstance wpi) {
        // Wraps an existing WorkflowProcessInstance together with a new runtime, starting from an
        // empty model rather than one supplied by the caller.
        return new SetupPayrollProcessInstance(this, createModel(), createProcessRuntime(), wpi);
    }

    @Override
    public SetupPayrollProcessInstance createReadOnlyInstance(WorkflowProcessInstance wpi) {
        // Read-only variant: the same wrapping, but no runtime is created or passed.
        return new SetupPayrollProcessInstance(this, createModel(), wpi);
    }

    /**
     * Builds the whole definition on each call. Variables and metadata come first, then the nodes,
     * each identified by the numeric id given to factory.xxxNode(id). The connections refer to
     * those ids and do not follow declaration order. Validation happens at the end.
     */
    protected org.kie.api.definition.process.Process process() {
        RuleFlowProcessFactory factory = RuleFlowProcessFactory.createProcess("onboarding.setupPayroll", true);
        // Variables
        factory.variable("employee", DataTypeResolver.fromClass(Employee.class), null, "customTags", null);
        factory.variable("payroll", DataTypeResolver.fromClass(Payroll.class), null, "customTags", null);
        factory.variable("vacationDays", DataTypeResolver.fromClass(Integer.class), null, "customTags", null);
        factory.variable("taxRate", DataTypeResolver.fromClass(Double.class), null, "customTags", null);
        factory.variable("paymentDate", DataTypeResolver.fromClass(Date.class), null, "customTags", null);
        // Metadata
        factory.name("setupPayroll");
        factory.packageName("org.kie.kogito.examples.onboarding");
        factory.dynamic(false);
        factory.version("1.0");
        factory.type("BPMN");
        factory.visibility("Private");
        factory.metaData("Documentation", "Calculates payroll related data such as vacation days, tax rate, payment date, etc");
        factory.metaData("TargetNamespace", "http://www.omg.org/bpmn20");
        // WorkItemNode: Calculate payment date
        WorkItemNodeFactory<?> workItemNode1 = factory.workItemNode(1L)
            .name("Calculate payment date")
            .workName("CalculatePaymentDate")
            .workParameter("NodeName", "Calculate payment date")
            .workParameter("TaskName", "CalculatePaymentDate");
        // Each work item here gets five inputs. Decision, Model, Namespace and TaskName receive
        // literal strings through Assignment objects, while employee is copied straight from the
        // process variable. Across the three nodes only the Decision path and TaskName differ:
        // here they are payments/date and CalculatePaymentDate.
        workItemNode1.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_DecisionInputX", "Decision", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("38f3e9f4-e317-41a9-a1cc-f5f8a3da9294", "EXPRESSION (payments/date)", "java.lang.Object", "payments/date"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_DecisionInputX", "Decision", "String", null))),
                null));
        workItemNode1.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_ModelInputX", "Model", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("82fcc556-2b9c-4f0c-a615-52729fa977fb", "EXPRESSION (onboarding)", "java.lang.Object", "onboarding"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_ModelInputX", "Model", "String", null))),
                null));
        workItemNode1.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_NamespaceInputX", "Namespace", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("8338020d-9364-4487-90d6-431c0b207f1f", "EXPRESSION (test)", "java.lang.Object", "test"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_NamespaceInputX", "Namespace", "String", null))),
                null));
        // There is no assignment, only a source variable, so the work item receives the current
        // employee object under the name employee.
        workItemNode1.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("employee", "employee", "java.lang.Object", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_employeeInputX", "employee", "org.kie.kogito.examples.onboarding.Employee", null),
                null,
                null));
        workItemNode1.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_TaskNameInputX", "TaskName", "Object", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("395bc153-1f6e-4b2d-ab96-2cd746bd08a1", "EXPRESSION (CalculatePaymentDate)", "java.lang.Object", "CalculatePaymentDate"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_TaskNameInputX", "TaskName", "Object", null))),
                null));
        // Copies the work item's paymentDate result into the paymentDate process variable. For a
        // non-US employee this node never runs, so the variable keeps whatever it held before.
        workItemNode1.mapDataOutputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("_83EB46B5-7186-4575-8AA0-1A8FCCE1D163_paymentDateOutputX", "paymentDate", "java.util.Date", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("paymentDate", "paymentDate", "java.lang.Object", null),
                null,
                null));
        // done() ends the node's builder chain. The metaData calls below still reach the same node
        // through the saved workItemNode1 reference.
        workItemNode1.done();
        // UniqueId, elementname and the x/y/width/height entries are stored only as metadata.
        // Nothing in this class reads them, and the connections use the numeric ids, not UniqueId.
        workItemNode1
            .metaData("UniqueId", "_83EB46B5-7186-4575-8AA0-1A8FCCE1D163")
            .metaData("elementname", "Calculate payment date")
            .metaData("x", 392)
            .metaData("width", 154)
            .metaData("y", 355)
            .metaData("height", 102);
        // JoinNode: Join
        JoinFactory<?> joinNode2 = factory.joinNode(2L)
            .name("Join")
            .type(Join.TYPE_OR)
            .metaData("UniqueId", "_242EB204-4239-4DAA-8E4F-A160039547A2")
            .metaData("x", 629)
            .metaData("width", 56)
            .metaData("y", 213)
            .metaData("height", 56);
        // The join has exactly three incoming connections (from nodes 1, 4 and 6) and one outgoing
        // connection to the payroll script. Every path to the script therefore passes through it.
        joinNode2.done();
        // SplitNode: Split
        SplitFactory<?> splitNode3 = factory.splitNode(3L)
            .name("Split")
            .type(Split.TYPE_OR)
            .metaData("UniqueId", "_FC492E95-B79A-4EE3-B7FC-0A0197516421")
            .metaData("x", 253)
            .metaData("width", 56)
            .metaData("y", 213)
            .metaData("Default", null)
            .metaData("height", 56)
                .constraint(1L, "_B94F71D7-E34E-4513-B06D-33F6EF74C9E6", "DROOLS_DEFAULT", "java", kcontext -> {
                    // Only the branch to node 1 is conditional: the lambda returns true when the
                    // country equals US in any letter case, for example "us" or "Us". A null
                    // employee, address or country makes this chain throw NullPointerException. In
                    // each constraint call, the first two arguments are the target node id and the
                    // connection id. These must match the connection declared below, here (3 to 1,
                    // _B94F71D7...).
                    Employee employee = (Employee) kcontext.getVariable("employee");
                    return employee.getAddress().getCountry().equalsIgnoreCase("US");
                },
                0, false)
                .constraint(6L, "_622BF92E-6590-44B6-B83D-10C0D8067D09", "DROOLS_DEFAULT", "java", kcontext -> {
                    // Branch to node 6 (tax rate, connection _622BF92E...) is unconditional.
                    return true;
                },
                0, false)
                .constraint(4L, "_A9F2A40F-0EAD-4241-908B-F7A950DAC100", "DROOLS_DEFAULT", "java", kcontext -> {
                    // Branch to node 4 (vacation days, connection _A9F2A40F...) is unconditional.
                    return true;
                },
                0, false);
        // Because the split is TYPE_OR, every branch whose constraint holds is taken. For example,
        // an employee with country "US" runs all three work items, while one with country "DE"
        // runs only vacation days and tax rate.
        splitNode3.done();
        // WorkItemNode: Calculate vacation days
        WorkItemNodeFactory<?> workItemNode4 = factory.workItemNode(4L)
            .name("Calculate vacation days")
            .workName("CalculateVacationDays")
            .workParameter("NodeName", "Calculate vacation days")
            .workParameter("TaskName", "CalculateVacationDays");
        // Same input layout as node 1, but the Decision path is vacations/days and the TaskName is
        // CalculateVacationDays.
        workItemNode4.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_ModelInputX", "Model", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("f26e482d-d769-4d41-bef9-1f9448c6a2b8", "EXPRESSION (onboarding)", "java.lang.Object", "onboarding"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_ModelInputX", "Model", "String", null))),
                null));
        workItemNode4.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_NamespaceInputX", "Namespace", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("ec36481a-8be4-4440-9f4e-d03f23b96c3b", "EXPRESSION (test)", "java.lang.Object", "test"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_NamespaceInputX", "Namespace", "String", null))),
                null));
        workItemNode4.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_DecisionInputX", "Decision", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("92023591-f5f0-4fc2-b8dc-a9e9d71bfea2", "EXPRESSION (vacations/days)", "java.lang.Object", "vacations/days"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_DecisionInputX", "Decision", "String", null))),
                null));
        workItemNode4.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("employee", "employee", "java.lang.Object", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_employeeInputX", "employee", "org.kie.kogito.examples.onboarding.Employee", null),
                null,
                null));
        workItemNode4.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_TaskNameInputX", "TaskName", "Object", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("ac852fee-9ca3-4777-9e18-16404681f9c3", "EXPRESSION (CalculateVacationDays)", "java.lang.Object", "CalculateVacationDays"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_TaskNameInputX", "TaskName", "Object", null))),
                null));
        // The work item's Integer vacationDays result becomes the vacationDays process variable
        // that the payroll script reads.
        workItemNode4.mapDataOutputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF_vacationDaysOutputX", "vacationDays", "Integer", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("vacationDays", "vacationDays", "java.lang.Object", null),
                null,
                null));
        workItemNode4.done();
        workItemNode4
            .metaData("UniqueId", "_AE1BFAA6-7AFD-455F-95B4-FA619A2095CF")
            .metaData("elementname", "Calculate vacation days")
            .metaData("Documentation", "Uses VacationDays decision service to calculate eligible vacation days for the employee")
            .metaData("x", 392)
            .metaData("width", 154)
            .metaData("y", 25)
            .metaData("height", 102);
        // StartNode: Start
        StartNodeFactory<?> startNode5 = factory.startNode(5L)
            .name("Start")
            .interrupting(true)
            .metaData("UniqueId", "_7E4BB129-666E-4805-ADB1-A43F6EEEE0D8")
            .metaData("elementname", null)
            .metaData("x", 117)
            .metaData("width", 56)
            .metaData("y", 213)
            .metaData("height", 56);
        // The start node has a single outgoing connection, to the split, so the split is the only
        // entry into the branches.
        startNode5.done();
        // WorkItemNode: Calculate tax rate
        WorkItemNodeFactory<?> workItemNode6 = factory.workItemNode(6L)
            .name("Calculate tax rate")
            .workName("CalculateTaxRate")
            .workParameter("NodeName", "Calculate tax rate")
            .workParameter("TaskName", "CalculateTaxRate");
        // Same input layout again, with the Decision path taxes/rate and the TaskName
        // CalculateTaxRate.
        workItemNode6.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_DecisionInputX", "Decision", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("05e12479-42e5-4c6c-9fbd-ff61244988c9", "EXPRESSION (taxes/rate)", "java.lang.Object", "taxes/rate"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_DecisionInputX", "Decision", "String", null))),
                null));
        workItemNode6.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_ModelInputX", "Model", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("82f4bd5f-f2ba-4717-8fe4-b22be896d795", "EXPRESSION (onboarding)", "java.lang.Object", "onboarding"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_ModelInputX", "Model", "String", null))),
                null));
        workItemNode6.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_NamespaceInputX", "Namespace", "String", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("9079bbb6-0712-4c32-89b4-cf2e1c7845de", "EXPRESSION (test)", "java.lang.Object", "test"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_NamespaceInputX", "Namespace", "String", null))),
                null));
        workItemNode6.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("employee", "employee", "java.lang.Object", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_employeeInputX", "employee", "org.kie.kogito.examples.onboarding.Employee", null),
                null,
                null));
        workItemNode6.mapDataInputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(),
                new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_TaskNameInputX", "TaskName", "Object", null),
                Arrays.asList(new org.jbpm.workflow.core.node.Assignment(null,
                    new org.jbpm.workflow.core.impl.DataDefinition("0e2e45d5-f094-4bfb-a2d7-85d81487d980", "EXPRESSION (CalculateTaxRate)", "java.lang.Object", "CalculateTaxRate"),
                    new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_TaskNameInputX", "TaskName", "Object", null))),
                null));
        // The Double taxRate result is copied into the taxRate process variable.
        workItemNode6.mapDataOutputAssociation(
            new org.jbpm.workflow.core.impl.DataAssociation(
                Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition("_D2DE6249-804E-432D-9600-6B0F618B457C_taxRateOutputX", "taxRate", "java.lang.Double", null)),
                new org.jbpm.workflow.core.impl.DataDefinition("taxRate", "taxRate", "java.lang.Object", null),
                null,
                null));
        workItemNode6.done();
        workItemNode6
            .metaData("UniqueId", "_D2DE6249-804E-432D-9600-6B0F618B457C")
            .metaData("elementname", "Calculate tax rate")
            .metaData("x", 392)
            .metaData("width", 154)
            .metaData("y", 190)
            .metaData("height", 102);
        // ActionNode: Payroll setup
        ActionNodeFactory<?> actionNode7 = factory.actionNode(7L)
            .name("Payroll setup")
            .action(kcontext -> {
                // The casts throw ClassCastException if a variable holds another type. Values are
                // passed to Payroll as they are, so for a non-US employee paymentDate is whatever
                // the variable held, or null if it was never set.
                Integer vacationDays = (Integer) kcontext.getVariable("vacationDays");
                Double taxRate = (Double) kcontext.getVariable("taxRate");
                Date paymentDate = (Date) kcontext.getVariable("paymentDate");
                Payroll empPayroll = new Payroll(vacationDays, taxRate, paymentDate);
                // Writing payroll is the script's only effect on process state; the three input
                // variables are left unchanged.
                kcontext.setVariable("payroll", empPayroll);
            })
        .metaData("UniqueId", "_9E55D729-F4A6-4829-8BB9-79742D9008C5")
        .metaData("elementname", "Payroll setup")
        .metaData("NodeType", "ScriptTask")
        .metaData("x", 765)
        .metaData("width", 154)
        .metaData("y", 190)
        .metaData("height", 102);
        actionNode7.done();
        // EndNode: End Event 1
        EndNodeFactory<?> endNode8 = factory.endNode(8L)
            .name("End Event 1")
            .terminate(false)
            .metaData("UniqueId", "EndEvent_1")
            .metaData("elementname", "End Event 1")
            .metaData("x", 1000)
            .metaData("width", 36)
            .metaData("y", 223)
            .metaData("height", 36);
        // With terminate(false), the end node finishes only the path that reaches it; it is not
        // declared as a terminating end. Its only incoming connection is from the payroll script.
        endNode8.done();
        // Connections
        factory.connection(3L, 1L, "_B94F71D7-E34E-4513-B06D-33F6EF74C9E6");
        factory.connection(1L, 2L, "_344D9BF6-D173-4BEC-943B-5E4394A6B6C7");
        factory.connection(4L, 2L, "_FDBE0EF0-FA3E-4FEC-8568-7E7A79A5289E");
        factory.connection(6L, 2L, "_7597C8A1-CC2B-4345-99A2-3F3A71C1FDA1");
        factory.connection(5L, 3L, "_299404B8-2860-4F4D-B970-48F6B17DA3E9");
        factory.connection(3L, 4L, "_A9F2A40F-0EAD-4241-908B-F7A950DAC100");
        factory.connection(3L, 6L, "_622BF92E-6590-44B6-B83D-10C0D8067D09");
        factory.connection(2L, 7L, "_7B55F281-D560-4130-88C9-177C960E8682");
        factory.connection(7L, 8L, "SequenceFlow_3");
        // The assembled graph is checked before the definition is returned, so a mismatched id or
        // a node left unconnected shows up here rather than at run time.
        factory.validate();
        return factory.getProcess();
    }
}
