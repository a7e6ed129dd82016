/*
 * Defines the onboarding process in code and turns models into instances of it. process() builds a
 * straight chain in which each sub-process node copies the employee into a new child model, gets
 * the child process by id from the application's Processes registry, waits for it and copies its
 * outputs back; a human task then receives all four variables. The createInstance overloads wrap
 * an OnboardingModel, a business key, a correlation or an existing engine instance in an
 * OnboardingProcessInstance, each with a runtime from createProcessRuntime(), except the read-only
 * one.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Arrays;

import org.jbpm.process.core.datatype.DataTypeResolver;
import org.jbpm.ruleflow.core.RuleFlowProcessFactory;
import org.jbpm.ruleflow.core.factory.EndNodeFactory;
import org.jbpm.ruleflow.core.factory.HumanTaskNodeFactory;
import org.jbpm.ruleflow.core.factory.StartNodeFactory;
import org.jbpm.ruleflow.core.factory.SubProcessNodeFactory;
import org.jbpm.workflow.core.node.SubProcessFactory;
import org.kie.api.runtime.process.ProcessContext;
import org.kie.api.runtime.process.WorkflowProcessInstance;
import org.kie.kogito.Model;
import org.kie.kogito.app.Application;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.correlation.CorrelationService;
import org.kie.kogito.internal.process.runtime.KogitoWorkItemHandler;
import org.kie.kogito.process.ProcessInstance;
import org.kie.kogito.process.Processes;
import org.kie.kogito.process.impl.AbstractProcess;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The bean name is the same string as the process id passed to createProcess; keep the two in
 * step.
 */
@Component("onboarding.onboarding")
public class OnboardingProcess extends AbstractProcess<OnboardingModel> {

    /**
     * Spring builds this bean with the Application and the correlation service; activate() is
     * called last, once the superclass holds both.
     */
    @Autowired
    public OnboardingProcess(Application application, CorrelationService correlationService) {
        // The human task handler comes with the application's process config, so no handler is
        // passed here.
        super(application, Arrays.asList(new KogitoWorkItemHandler[0]), correlationService);
        activate();
    }

    /**
     * This constructor sets no application or correlation service and does not call activate().
     */
    public OnboardingProcess() {
    }

    @Override
    public OnboardingProcessInstance createInstance(OnboardingModel value) {
        return new OnboardingProcessInstance(this, value, createProcessRuntime());
    }

    @Override
    public OnboardingProcessInstance createInstance(String businessKey, OnboardingModel value) {
        return new OnboardingProcessInstance(this, value, businessKey, createProcessRuntime());
    }

    @Override
    public OnboardingProcessInstance createInstance(String businessKey, CompositeCorrelation correlation, OnboardingModel value) {
        return new OnboardingProcessInstance(this, value, businessKey, createProcessRuntime(), correlation);
    }

    @Override
    public OnboardingModel createModel() {
        return new OnboardingModel();
    }

    @Override
    public OnboardingProcessInstance createInstance(Model value) {
        // The Model overloads cast and delegate, so a model of any other type throws
        // ClassCastException.
        return createInstance((OnboardingModel) value);
    }

    @Override
    public OnboardingProcessInstance createInstance(String businessKey, Model value) {
        return createInstance(businessKey, (OnboardingModel) value);
    }

    @Override
    public OnboardingProcessInstance createInstance(WorkflowProcessInstance wpi) {
        // Starts from an empty model and gets a process runtime, unlike createReadOnlyInstance,
        // which wraps the engine instance without one.
        return new OnboardingProcessInstance(this, createModel(), createProcessRuntime(), wpi);
    }

    @Override
    public OnboardingProcessInstance createReadOnlyInstance(WorkflowProcessInstance wpi) {
        return new OnboardingProcessInstance(this, createModel(), wpi);
    }

    /**
     * Builds the definition as start (1) -> setupHR (2) -> setupPayroll (4) -> human task (3) ->
     * end (5). Node 3 is the one Onboarding_TaskModelFactory knows.
     */
    protected org.kie.api.definition.process.Process process() {
        // This id must equal the @Component name, because Processes.processById and the resource's
        // qualifier both find the process by bean name.
        RuleFlowProcessFactory factory = RuleFlowProcessFactory.createProcess("onboarding.onboarding", true);
        // Variables
        factory.variable("employee", DataTypeResolver.fromClass(Employee.class), null, "customTags", null);
        // These names, like employee above, are the keys used by getVariable, setVariable and
        // inMapping below and match the OnboardingModel fields; renaming one side alone breaks the
        // copy.
        factory.variable("manager", DataTypeResolver.fromClass(String.class), null, "customTags", null);
        factory.variable("department", DataTypeResolver.fromClass(String.class), null, "customTags", null);
        factory.variable("payroll", DataTypeResolver.fromClass(Payroll.class), null, "customTags", null);
        // Metadata
        factory.name("onboarding");
        factory.packageName("org.kie.kogito.examples.onboarding");
        factory.dynamic(false);
        factory.version("1.0");
        factory.type("BPMN");
        factory.visibility("Public");
        factory.metaData("TargetNamespace", "http://www.omg.org/bpmn20");
        // StartNode: Start
        StartNodeFactory<?> startNode1 = factory.startNode(1L)
            .name("Start")
            .interrupting(true)
            .metaData("UniqueId", "_Onboarding_Start");
        startNode1.done();
        // SubProcessNode: Setup HR. The employee goes in; manager and department come back.
        SubProcessNodeFactory<?> subProcessNode2 = factory.subProcessNode(2L)
            .name("Setup HR")
            .processId("onboarding.setupHR")
            .processName("setupHR")
            .waitForCompletion(true)
            .independent(false)
            .subProcessNode(new SubProcessFactory<SetupHRModel>() {

                // Runs when node 2 is entered. The child model gets the same Employee reference,
                // or null if the variable is unset; the cast throws ClassCastException if the
                // variable holds another type.
                @Override
                public SetupHRModel bind(ProcessContext kcontext) {
                    SetupHRModel model = new SetupHRModel();
                    model.setEmployee((Employee) kcontext.getVariable("employee"));
                    return model;
                }

                @Override
                @SuppressWarnings("unchecked")
                public ProcessInstance<SetupHRModel> createInstance(SetupHRModel model) {
                    // processById answers null for an id with no bean, so a missing setupHR bean
                    // ends in NullPointerException here. The cast is unchecked because the
                    // registry returns Process<? extends Model>.
                    return (ProcessInstance<SetupHRModel>) app.get(Processes.class).processById("onboarding.setupHR").createInstance(model);
                }

                @Override
                public void unbind(ProcessContext kcontext, SetupHRModel model) {
                    // Runs after the child completes, since waitForCompletion(true) makes the node
                    // wait for it; null outputs overwrite whatever the parent held.
                    kcontext.setVariable("manager", model.getManager());
                    kcontext.setVariable("department", model.getDepartment());
                }
            })
            .metaData("UniqueId", "_Onboarding_SetupHR");
        subProcessNode2.done();
        // SubProcessNode: Setup payroll. The employee goes in; the payroll comes back.
        SubProcessNodeFactory<?> subProcessNode4 = factory.subProcessNode(4L)
            .name("Setup payroll")
            .processId("onboarding.setupPayroll")
            .processName("setupPayroll")
            .waitForCompletion(true)
            .independent(false)
            .subProcessNode(new SubProcessFactory<SetupPayrollModel>() {

                @Override
                public SetupPayrollModel bind(ProcessContext kcontext) {
                    SetupPayrollModel model = new SetupPayrollModel();
                    // Same binding as node 2: only the employee goes to the payroll child.
                    model.setEmployee((Employee) kcontext.getVariable("employee"));
                    return model;
                }

                @Override
                @SuppressWarnings("unchecked")
                public ProcessInstance<SetupPayrollModel> createInstance(SetupPayrollModel model) {
                    return (ProcessInstance<SetupPayrollModel>) app.get(Processes.class).processById("onboarding.setupPayroll").createInstance(model);
                }

                @Override
                public void unbind(ProcessContext kcontext, SetupPayrollModel model) {
                    // Only the combined payroll object comes back; the child's separate vacation
                    // days, tax rate and payment date stay in the child.
                    kcontext.setVariable("payroll", model.getPayroll());
                }
            })
            .metaData("UniqueId", "_Onboarding_SetupPayroll");
        subProcessNode4.done();
        // HumanTaskNode: Review onboarding. It shows what the sub-processes found and waits to be
        // completed.
        HumanTaskNodeFactory<?> humanTaskNode3 = factory.humanTaskNode(3L)
            .name("Review onboarding")
            .taskName("ReviewOnboarding")
            .workParameter("NodeName", "Review onboarding")
            .inMapping("employee", "employee")
            .inMapping("manager", "manager")
            .inMapping("department", "department")
            .inMapping("payroll", "payroll")
            .metaData("UniqueId", "_Onboarding_ReviewOnboarding");
        // The task name ReviewOnboarding is what the resource compares with the taskName path
        // segment. The in-mappings copy the four variables into the task parameters, and with no
        // out-mappings the review writes nothing back.
        humanTaskNode3.done();
        // EndNode: End
        EndNodeFactory<?> endNode5 = factory.endNode(5L)
            .name("End")
            .terminate(false)
            .metaData("UniqueId", "_Onboarding_End");
        endNode5.done();
        // Connections
        factory.connection(1L, 2L, "_Onboarding_Start_SetupHR");
        factory.connection(2L, 4L, "_Onboarding_SetupHR_SetupPayroll");
        factory.connection(4L, 3L, "_Onboarding_SetupPayroll_ReviewOnboarding");
        factory.connection(3L, 5L, "_Onboarding_ReviewOnboarding_End");
        factory.validate();
        return factory.getProcess();
    }
}
