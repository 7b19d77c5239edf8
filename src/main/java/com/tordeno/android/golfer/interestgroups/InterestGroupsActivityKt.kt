package com.tordeno.android.golfer.interestgroups
