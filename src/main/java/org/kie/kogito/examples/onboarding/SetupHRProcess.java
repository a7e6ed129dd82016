/*
 * Defines the onboarding.setupHR process as a Spring component and creates SetupHRProcessInstance
 * objects for it. process() builds the definition in code from three variables, a start node, one
 * work item node and an end node, joined start to task to end. Each createInstance overload pairs
 * the instance with a fresh runtime from createProcessRuntime(), while createReadOnlyInstance
 * supplies none; the Model overloads cast and delegate to the typed ones. The injected constructor
 * activates the process at once; the no-argument constructor sets nothing up.
 */
package org.kie.kogito.examples.onboarding;

import java.util.Arrays;

import org.jbpm.process.core.datatype.DataTypeResolver;
import org.jbpm.ruleflow.core.RuleFlowProcessFactory;
import org.kie.kogito.Model;
import org.kie.kogito.app.Application;
import org.kie.kogito.correlation.CompositeCorrelation;
import org.kie.kogito.correlation.CorrelationService;
import org.kie.kogito.process.impl.AbstractProcess;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component( "onboarding.setupHR" )
public class SetupHRProcess extends AbstractProcess<SetupHRModel> {

	/**
	 * Passes an empty list along with the application and correlation service, then calls
	 * activate() so the bean is activated as soon as Spring constructs it.
	 */
	@Autowired
	public SetupHRProcess(Application app, CorrelationService correlations) {
		super(app, Arrays.asList(),correlations);
		activate();
	}

	/**
	 * Calls only the base class's no-argument constructor; no application, correlation service or
	 * activate() call is made here.
	 */
	public SetupHRProcess() {
	}

	/**
	 * Each call gets its own runtime from createProcessRuntime(); no business key or correlation
	 * is set.
	 */
	@Override
	public SetupHRProcessInstance createInstance(SetupHRModel value) {
		return new SetupHRProcessInstance(this, value, createProcessRuntime());
	}

	@Override
	public SetupHRProcessInstance createInstance(String businessKey, SetupHRModel value) {
		return new SetupHRProcessInstance(this, value, businessKey, createProcessRuntime());
	}

	/**
	 * Same as the business-key variant, but also forwards the CompositeCorrelation to the
	 * five-argument instance constructor.
	 */
	@Override
	public SetupHRProcessInstance createInstance(String businessKey, CompositeCorrelation correlation, SetupHRModel value) {
		return new SetupHRProcessInstance(this, value, businessKey, createProcessRuntime(), correlation);
	}

    @Override
	public SetupHRModel createModel() {
		return new SetupHRModel();
	}

    /**
     * The cast throws ClassCastException if value is some other Model type; a null value passes
     * the cast and reaches the typed overload as null.
     */
    @Override
	public SetupHRProcessInstance createInstance(Model value) {
		return createInstance((SetupHRModel) value);
	}

	@Override
	public SetupHRProcessInstance createInstance(String businessKey, Model value) {
		return createInstance(businessKey, (SetupHRModel) value);
	}

	/**
	 * Builds the instance around the given wpi with a new empty model from createModel() and a
	 * fresh runtime; this method itself copies nothing from wpi into the model.
	 */
	@Override
	public SetupHRProcessInstance createInstance(org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
		return new SetupHRProcessInstance(this, createModel(), createProcessRuntime(), wpi);
	}

	/**
	 * Unlike createInstance(wpi), no process runtime is supplied; this uses the three-argument
	 * SetupHRProcessInstance constructor.
	 */
	@Override
	public SetupHRProcessInstance createReadOnlyInstance(org.kie.api.runtime.process.WorkflowProcessInstance wpi) {
		return new SetupHRProcessInstance(this, createModel(), wpi);
	}

	/**
	 * Builds the definition in this order: process attributes and variables, then nodes 1 (end), 2
	 * (start) and 3 (work item), then the connections, then validate(). The ids given to
	 * factory.connection must match the node ids declared here.
	 */
	protected org.kie.api.definition.process.Process process() {
		RuleFlowProcessFactory factory = RuleFlowProcessFactory.createProcess("onboarding.setupHR", true);
		// employee is typed by Employee; manager and department are Strings that node 3 writes
		// back through its output mappings. Each variable carries the tag value "customTags".
		factory.variable("employee",  DataTypeResolver.fromClass(Employee.class), null, "customTags", null);
		factory.variable("manager",  DataTypeResolver.fromClass(String.class), null, "customTags", null);
		factory.variable("department",  DataTypeResolver.fromClass(String.class), null, "customTags", null);
		factory.name("setupHR");
		factory.packageName("org.kie.kogito.examples.onboarding");
		factory.dynamic(false);
		factory.version("1.0");
		factory.type("BPMN");
		factory.visibility("Private");
		factory.metaData("TargetNamespace", "http://www.omg.org/bpmn20");
		// End node id 1; terminate(false) makes it a plain end event rather than a terminating
		// one. The x, y, width and height entries are layout values only.
		org.jbpm.ruleflow.core.factory.EndNodeFactory<?> endNode1 = factory.endNode(1L);
		endNode1.name("End");
		endNode1.terminate(false);
		endNode1.metaData("UniqueId", "_D5D0E3CA-BCFE-4C4B-A9C5-4573F9E1ABED");
		endNode1.metaData("x", 478);
		endNode1.metaData("width", 56);
		endNode1.metaData("y", 100);
		endNode1.metaData("height", 56);
		endNode1.done();
		// Start node id 2; its only outgoing connection, declared below, leads to node 3.
		org.jbpm.ruleflow.core.factory.StartNodeFactory<?> startNode2 = factory.startNode(2L);
		startNode2.name("Start");
		startNode2.interrupting(true);
		startNode2.metaData("UniqueId", "_F5EC087B-0E01-4F48-8135-B8CB7BE8D0CC");
		startNode2.metaData("x", 100);
		startNode2.metaData("width", 56);
		startNode2.metaData("y", 100);
		startNode2.metaData("height", 56);
		startNode2.done();
		// Work item node 3. Its TaskName parameter repeats the work name
		// AssignDepartmentAndManager, and NodeName repeats the display name.
		org.jbpm.ruleflow.core.factory.WorkItemNodeFactory<?> workItemNode3 = factory.workItemNode(3L);
		workItemNode3.name("Assign department and manager");
		workItemNode3.workName("AssignDepartmentAndManager");
		workItemNode3.workParameter("NodeName", "Assign department and manager");
		workItemNode3.workParameter("TaskName", "AssignDepartmentAndManager");
		// Inputs with an empty source list and an Assignment take a literal expression instead of
		// a process variable. Model gets "onboarding", Namespace "test", Decision
		// "department/first" and TaskName "AssignDepartmentAndManager", each assigned to a String
		// data input of node 3.
		workItemNode3.mapDataInputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
		}), new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_ModelInputX","Model","String",null), java.util.Arrays.asList(new org.jbpm.workflow.core.node.Assignment[] {
				new org.jbpm.workflow.core.node.Assignment(null, new org.jbpm.workflow.core.impl.DataDefinition("7f66ba10-cca7-443f-994c-bac2cf52e192","EXPRESSION (onboarding)","java.lang.Object","onboarding"),
						new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_ModelInputX","Model", "String", null))
		}), null));
		workItemNode3.mapDataInputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
		}), new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_NamespaceInputX","Namespace","String",null), java.util.Arrays.asList(new org.jbpm.workflow.core.node.Assignment[] {
				new org.jbpm.workflow.core.node.Assignment(null, new org.jbpm.workflow.core.impl.DataDefinition("ddb9c06a-7ed1-43d5-a54d-e1ece1dd71ad","EXPRESSION (test)","java.lang.Object","test"),
						new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_NamespaceInputX","Namespace", "String", null))
		}), null));
		// The only input fed from a process variable: employee is copied into the node's employee
		// data input, typed as Employee, with no assignment expression.
		workItemNode3.mapDataInputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
				new org.jbpm.workflow.core.impl.DataDefinition("employee","employee", "java.lang.Object", null)
		}), new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_employeeInputX","employee","org.kie.kogito.examples.onboarding.Employee",null), null, null));
		workItemNode3.mapDataInputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
		}), new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_DecisionInputX","Decision","String",null), java.util.Arrays.asList(new org.jbpm.workflow.core.node.Assignment[] {
				new org.jbpm.workflow.core.node.Assignment(null, new org.jbpm.workflow.core.impl.DataDefinition("eea42f06-04fc-45f5-8b9b-7af7328c3b7f","EXPRESSION (department/first)","java.lang.Object","department/first"),
						new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_DecisionInputX","Decision", "String", null))
		}), null));
		workItemNode3.mapDataInputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
		}), new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_TaskNameInputX","TaskName","String",null), java.util.Arrays.asList(new org.jbpm.workflow.core.node.Assignment[] {
				new org.jbpm.workflow.core.node.Assignment(null, new org.jbpm.workflow.core.impl.DataDefinition("015515a4-3420-412f-b22a-01ec64ae9dd6","EXPRESSION (AssignDepartmentAndManager)","java.lang.Object","AssignDepartmentAndManager"),
						new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_TaskNameInputX","TaskName", "String", null))
		}), null));
		// When the task completes, its manager and department outputs are copied back into the
		// process variables of the same names.
		workItemNode3.mapDataOutputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
				new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_managerOutputX","manager", "String", null)
		}), new org.jbpm.workflow.core.impl.DataDefinition("manager","manager", "java.lang.Object", null), null, null));
		workItemNode3.mapDataOutputAssociation(new org.jbpm.workflow.core.impl.DataAssociation(java.util.Arrays.asList(new org.jbpm.workflow.core.impl.DataDefinition[] {
				new org.jbpm.workflow.core.impl.DataDefinition("_C2C840B8-C669-4134-91DD-81B664982F57_departmentOutputX","department", "String", null)
		}), new org.jbpm.workflow.core.impl.DataDefinition("department","department", "java.lang.Object", null), null, null));
		workItemNode3.done();
		// Identifier and layout metadata for node 3, which sits at x 244, between the start at x
		// 100 and the end at x 478.
		workItemNode3.metaData("UniqueId", "_C2C840B8-C669-4134-91DD-81B664982F57");
		workItemNode3.metaData("elementname", "Assign department and manager");
		workItemNode3.metaData("x", 244);
		workItemNode3.metaData("width", 154);
		workItemNode3.metaData("y", 77);
		workItemNode3.metaData("height", 102);
		// Wires 3 to 1 and 2 to 3, giving the single path start, task, end.
		factory.connection(3L, 1L, "_A8AA8CBD-0CC2-4E4A-AF32-415FDFE599F7");
		factory.connection(2L, 3L, "_ACDDDC63-2696-434C-BE17-FE9B3A39112A");
		// validate() checks the assembled definition before getProcess() returns it.
		factory.validate();
		return factory.getProcess();
	}
}
