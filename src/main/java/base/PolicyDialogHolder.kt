package base

typealias PolicyDialogHolder = policy.PolicyListener
