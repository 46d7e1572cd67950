config nominal {
	dispatching "example.dispatching"
	setting "example.setting"
	export {
		json
	}
}

config critical {
	dispatching "example.dispatching"
	setting "example.setting"
	output-folder "analysis-output/critical"
	analysis {
		gantt-chart critical-path
		slack-analysis
	}
	export {
		json
	}
}
