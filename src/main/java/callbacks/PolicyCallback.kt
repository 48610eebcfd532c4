package callbacks

typealias PolicyCallback = policy.PolicyListener
