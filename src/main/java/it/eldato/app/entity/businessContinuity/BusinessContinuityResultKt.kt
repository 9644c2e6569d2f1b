package it.eldato.app.entity.businessContinuity
